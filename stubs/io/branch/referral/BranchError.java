// Stand-in for the Branch SDK's io.branch.referral.BranchError (Branch's link service cannot be
// reached here; the stand-in Branch never fails).
package io.branch.referral;

public class BranchError {
}

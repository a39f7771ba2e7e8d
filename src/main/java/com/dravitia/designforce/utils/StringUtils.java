/*
 * Regex-based helpers that count matches and check phone numbers and email addresses against
 * Android's built-in Patterns.
 */
package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{
    public static int countMatches(@NonNull String string, @NonNull String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);

        int numMatches = 0;
        // find() resumes after each match, so matches do not overlap; for example,
        // countMatches("aaaa", "aa") is 2.
        while (matcher.find()) {
            numMatches++;
        }

        return numMatches;
    }

	public static int countDigits(@NonNull String string) {
		return countMatches(string, "[0-9]");
	}

	public static boolean validatePhoneWithAreaCode(@NonNull String phone) {
		return StringUtils.validatePhone(phone) && StringUtils.hasAreaCode(phone);
	}

	public static boolean validatePhone(@NonNull String phone) {
		return Patterns.PHONE.matcher(phone).matches();
	}

	public static boolean hasAreaCode(@NonNull String phone) {
		int digits = countDigits(phone);
		// Accepts exactly 10 or 11 digits and ignores every other character; for example, "(555)
		// 123-4567" has 10 digits and passes.
		return digits == 11 | digits == 10;
	}

	public static boolean validateEmail(@NonNull String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}

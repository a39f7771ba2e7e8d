package io.realm;

/** Test-only module of the editor models whose proxies exist; Realm finds EditorTestModuleMediator by its name. */
public class EditorTestModule {
}

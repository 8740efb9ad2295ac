// Stand-in for the Facebook SDK: CodelessMatcher; no views are matched to codeless events.
package com.facebook.appevents.codeless;

public final class CodelessMatcher {
    public static void a(CodelessMatcher matcher) {
    }
}

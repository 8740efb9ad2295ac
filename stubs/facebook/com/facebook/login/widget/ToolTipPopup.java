// Stand-in for the Facebook SDK: ToolTipPopup; no tooltip is shown.
package com.facebook.login.widget;

public class ToolTipPopup {
    public static void a(ToolTipPopup popup) {
    }
}

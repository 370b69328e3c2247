// Stand-in for DialogX's MIUI style module (com.kongzue.dialogx.style.MIUIStyle is not served
// here): a global dialog style, drawn with DialogX's own Material style.
package com.kongzue.dialogx.style;

public class MIUIStyle extends MaterialStyle {

    public static MIUIStyle style() {
        return new MIUIStyle();
    }
}

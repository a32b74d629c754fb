// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): how a header moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {

    public static final SpinnerStyle Translate = new SpinnerStyle(true);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(false);
    public static final SpinnerStyle[] values = {Translate, FixedBehind};

    /**
     * Whether the header moves down together with the pulled content, or stays fixed behind it.
     */
    public final boolean moveWithContent;

    private SpinnerStyle(boolean moveWithContent) {
        this.moveWithContent = moveWithContent;
    }
}

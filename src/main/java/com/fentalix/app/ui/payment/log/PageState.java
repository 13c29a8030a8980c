package com.fentalix.app.ui.payment.log;

/**
 * Load states of a page, listed in the order they are declared.
 */
public enum PageState {
        LOADING,//加载中
        ERROR,//加载错误
        EMPTY,//加载为空
        COMPLETE//加载完成
}

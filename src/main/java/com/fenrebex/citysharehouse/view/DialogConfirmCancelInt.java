package com.fenrebex.citysharehouse.view;

/**
 * The two buttons of a confirm/cancel dialog (DialogRealNameView).
 */
public interface DialogConfirmCancelInt {

    void clickConfirmBtn();

    void clickCancelBtn();
}

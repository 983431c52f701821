/*
 * Global, mutable holder for one ToastPresenter, which stays null until some code assigns it.
 */
package ui.toast;

public final class ToastHolder {
    public static ToastPresenter instance;
}

/*
 * Marker type that bounds BaseActivity's presenter parameter; it declares no methods.
 */
package app.brainteaser.core.presenter;

public interface BasePresenter {
}

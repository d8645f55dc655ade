/*
 * Supplies a newly constructed AuthPresenter on every invoke call.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import presenter.AuthPresenter

object InstanceSupplier : () -> AuthPresenter{

    override fun invoke(): AuthPresenter {
        return AuthPresenter()
    }
}

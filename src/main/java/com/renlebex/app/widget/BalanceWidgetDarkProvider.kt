package com.renlebex.app.widget

import com.renlebex.app.R

/**
 * 🌙 BalanceWidgetDarkProvider — Widget con tema oscuro.
 *
 * Extiende BalanceWidgetProvider y solo cambia el layout usado.
 * Toda la lógica de datos, navegación, colores y coloring es heredada.
 */
class BalanceWidgetDarkProvider : BalanceWidgetProvider() {

    /**
     * The dark layout must contain every view ID the parent writes to.
     */
    override fun getLayoutId(): Int = R.layout.widget_balance_dark
}

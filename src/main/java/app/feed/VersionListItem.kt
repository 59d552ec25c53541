/*
 * Picks one of three outputs for a version list from its states. While loading is true it shows a
 * spinner. When showItems is true and items is non-empty, it makes a p0.d_2.h call over the items.
 * Otherwise it shows nothing. Each branch sits between a composer.V call with its own key and
 * composer.p(false). For the list, a VersionListEffect holding the states and callbacks is either
 * rebuilt or reused from composer.K.
 */
package app.feed

import p0.q_2
import p0.u0_2
import p0.y0_2
import y9.c_2
import app.news.ui.a0_2
import y9.e_2
import p0.B
import p0.d
import p0.f
import p0.f0
import p0.h
import p0.K
import p0.O
import p0.p
import p0.V

class VersionListItem(
    val selectedIndex: Int,
    val scope: a0_2,
    val showItems: u0_2<Any?>,
    val loading: u0_2<Any?>,
    val sortOrder: u0_2<Any?>,
    val filter: u0_2<Any?>,
    val searchQuery: u0_2<Any?>,
    val pendingState: u0_2<Any?>,
    val selectedItem: u0_2<Any?>,
    val onSelect: y0_2,
    val onItemClick: c_2,
    val items: z0.q_2<Any?>,
) : y9.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as w.b_2
        val composer = p2 as q_2
        val changed = p3 as Int
        if (changed and 0x11 == 16 && composer.B()) {
            composer.O()
        } else {
            // loading is checked first, so it wins over showItems; a null or non-Boolean value
            // makes the cast throw.
            val isLoading = loading.value as Boolean
            if (isLoading) {
                composer.V(-1268213570)
                LoadingViews.spinner(null, composer, 0, 1)
                composer.p(false)
            } else if ((showItems.value as Boolean) && !items.isEmpty()) {
                composer.V(-659870271)
                val count = items.size
                val showItemsChanged = composer.f(showItems)
                val scopeChanged = composer.h(scope)
                // Six checks are joined with a non-short-circuit or, so each one runs. sortOrder,
                // filter, searchQuery, pendingState, selectedItem and loading are handed to the
                // effect but take no part in deciding whether a new one is built.
                val changedSoFar = showItemsChanged or scopeChanged
                val indexChanged = composer.d(selectedIndex)
                val changedWithIndex = changedSoFar or indexChanged
                val onSelectChanged = composer.f(onSelect)
                val changedWithSelect = changedWithIndex or onSelectChanged
                val itemsChanged = composer.f(items)
                val changedWithItems = changedWithSelect or itemsChanged
                val onItemClickChanged = composer.f(onItemClick)
                val invalid = changedWithItems or onItemClickChanged
                var effect = composer.K()
                if (invalid || effect == p0.m_2.a) {
                    val value = VersionListEffect(
                        scope,
                        loading,
                        showItems,
                        selectedIndex,
                        items,
                        onItemClick,
                        sortOrder,
                        filter,
                        onSelect,
                        searchQuery,
                        pendingState,
                        selectedItem,
                        null,
                        1,
                    )
                    composer.f0(value)
                    effect = value
                }
                // count is the items size read before the effect and is passed with it to
                // p0.d_2.h.
                p0.d_2.h(count, composer, effect as e_2)
                composer.p(false)
            } else {
                composer.V(-734280470)
                composer.p(false)
            }
        }
        return m9.o_2.a
    }
}

/*
 * Maps, through BaseBindAdapter.register, to one item class to build its holders.
 */
package vchat.common.recycler

import android.view.ViewGroup

interface BindViewHolderFactory {
    fun createViewHolder(parent: ViewGroup): BindViewHolder<*>
}

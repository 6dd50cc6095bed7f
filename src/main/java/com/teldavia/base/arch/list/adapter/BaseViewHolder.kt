/*
 * Turns a data-binding object into a RecyclerView view holder that is its own lifecycle owner,
 * with markStarted moving that lifecycle forward.
 */
package com.teldavia.base.arch.list.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<V : ViewDataBinding> constructor(val binding: V) :
    RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Raising the registry to STARTED sends the create and start events to any observers added to
     * this holder.
     */
    fun markStarted(){
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
}

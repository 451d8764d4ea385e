/*
 * ViewModel that shares one DynamicModel with its observers. setDynamicItem sets the value on
 * MutableLiveData, so it must be called on the main thread, and getDynamicItem exposes it
 * read-only.
 */
package com.bridazo.gardenphoto.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DynamicViewModel : ViewModel() {
    private val mutableDynamicItem = MutableLiveData<DynamicModel>()

    fun setDynamicItem(item: DynamicModel) {
        mutableDynamicItem.value = item
    }

    val getDynamicItem: LiveData<DynamicModel> get() = mutableDynamicItem
}

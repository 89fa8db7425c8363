// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served here: the registry of
// item providers of a MultipleItemRvAdapter, keyed by view type. Written from the callers.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider<?, ?>> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider<?, ?> provider) {
        if (provider == null) throw new IllegalArgumentException("provider is null");
        mItemProviders.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider<?, ?>> getItemProviders() {
        return mItemProviders;
    }
}

/*
 * Supplies ViewPager2 pages by creating, for each position, a new instance of the Fragment class
 * stored at that index, and reports the array length as the page count. Anything thrown while
 * creating the instance, checked or not, is rethrown unchanged through sneakyThrow, so it is
 * neither declared nor wrapped.
 */
package com.velvora.goat.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AttachTabAdapter extends FragmentStateAdapter {

    public final Class<? extends Fragment>[] fragmentClasses;

    public AttachTabAdapter(Class<? extends Fragment>[] fragmentClasses, @NonNull Fragment fragment) {
        super(fragment);
        this.fragmentClasses = fragmentClasses;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            // Each class needs an accessible no-argument constructor. A fresh fragment is created
            // every time the pager asks for one, and nothing is cached here.
            Fragment fragment = fragmentClasses[position].newInstance();
            Intrinsics.checkNotNullExpressionValue(fragment, "fragmentCls[position].newInstance()");
            return fragment;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getItemCount() {

        return fragmentClasses.length;
    }

    // 原样重新抛出异常，无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is, and the
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}

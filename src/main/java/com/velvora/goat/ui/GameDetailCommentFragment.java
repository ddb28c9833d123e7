/*
 * Inflates the detail-comment layout and releases the binding in onDestroyView. onCreate fetches
 * the GameViewModel scoped to the parent fragment, and requireParentFragment throws
 * IllegalStateException if this fragment is not hosted inside another fragment.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velvora.goat.databinding.FragmentDetailCommentBinding;
import com.velvora.goat.viewmodel.GameViewModel;

public final class GameDetailCommentFragment extends BaseFragment {

    public FragmentDetailCommentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtains the game view model shared with the parent fragment; the result is not kept.
        GameViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(GameViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDetailCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no views are held after the view is destroyed.
        binding = null;
    }
}

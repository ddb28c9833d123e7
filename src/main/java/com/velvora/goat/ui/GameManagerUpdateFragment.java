/*
 * Lists the games that have updates available, using a GameManagerAdapter built in the constructor
 * with update mode on. Each time the view is created it observes the updatable games of the
 * activity-scoped GameManagerViewModel and attaches the adapter, which outlives the view.
 * onDestroyView detaches it first and then drops the binding.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvora.goat.databinding.FragmentGameManagerUpdateBinding;
import com.velvora.goat.ui.adapters.GameManagerAdapter;
import com.velvora.goat.viewmodel.GameManagerViewModel;

import java.util.List;

public final class GameManagerUpdateFragment extends BaseFragment {
    public FragmentGameManagerUpdateBinding binding;
    public GameManagerAdapter adapter;

    public GameManagerUpdateFragment() {
        GameManagerAdapter it = new GameManagerAdapter();
        it.setFragment(this);
        it.setUpdateMode(true);
        adapter = it;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentGameManagerUpdateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching must happen before binding is nulled, or the RecyclerView would no longer be
        // reachable to release the adapter.
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GameManagerViewModel.Companion.get(requireActivity()).getUpdatableGames().observe(getViewLifecycleOwner(), games -> onGamesChanged(this, games));
        binding.recyclerView.setAdapter(adapter);
    }

    public static final void onGamesChanged(GameManagerUpdateFragment fragment, List entities) {
        // The differ compares the new list with the current one and updates only the rows that
        // changed.
        fragment.adapter.getDiffer().submitList(entities);
    }
}

/*
 * Lists the downloaded games using a GameManagerAdapter that is built in the constructor with
 * update mode off and kept for the whole fragment instance. On each view creation the fragment
 * attaches that adapter and observes the activity-scoped GameManagerViewModel's games; every
 * emitted list goes to the adapter's differ. The adapter is detached before the view is torn down
 * because it outlives each view.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvora.goat.databinding.FragmentGameManagerDownloadedBinding;
import com.velvora.goat.ui.adapters.GameManagerAdapter;
import com.velvora.goat.viewmodel.GameManagerViewModel;

import java.util.List;

public final class GameManagerDownloadedFragment extends BaseFragment {

    public FragmentGameManagerDownloadedBinding binding;

    public GameManagerAdapter adapter;

    public GameManagerDownloadedFragment() {
        GameManagerAdapter it = new GameManagerAdapter();
        it.setFragment(this);
        it.setUpdateMode(false);
        adapter = it;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentGameManagerDownloadedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching happens while binding is still set; clearing it here stops the RecyclerView
        // being destroyed from holding the long-lived adapter.
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is fetched for the activity, so this list shares its data with other
        // fragments of the same activity.
        GameManagerViewModel.Companion.get(requireActivity()).getGames().observe(getViewLifecycleOwner(), games -> onGamesChanged(this, games));
        this.binding.recyclerView.setAdapter(adapter);
    }

    public static final void onGamesChanged(GameManagerDownloadedFragment fragment, List entities) {
        // submitList hands the list to the adapter's differ, which compares it with the current
        // list and updates only the rows that changed.
        fragment.adapter.getDiffer().submitList(entities);
    }
}

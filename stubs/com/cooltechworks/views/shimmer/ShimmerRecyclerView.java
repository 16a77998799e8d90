// Stand-in for ShimmerRecyclerView's com.cooltechworks.views.shimmer.ShimmerRecyclerView (not served by Maven
// Central): while "shimmering" it lists plain grey placeholder rows in place of its adapter.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDER_ROWS = 6;
    private static final int PLACEHOLDER_HEIGHT_DP = 96;

    private final Adapter<ViewHolder> placeholderAdapter = new PlaceholderAdapter();
    private Adapter<?> actualAdapter;
    private LayoutManager actualLayoutManager;
    private LayoutManager placeholderLayoutManager;

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showShimmerAdapter() {
        if (placeholderLayoutManager == null) {
            placeholderLayoutManager = new LinearLayoutManager(getContext());
        }
        setLayoutManager(placeholderLayoutManager);
        setAdapter(placeholderAdapter);
    }

    public void hideShimmerAdapter() {
        setLayoutManager(actualLayoutManager);
        setAdapter(actualAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout != placeholderLayoutManager) {
            actualLayoutManager = layout;
        }
        super.setLayoutManager(layout);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter != placeholderAdapter) {
            actualAdapter = adapter;
        }
        super.setAdapter(adapter);
    }

    private static final class PlaceholderAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            int height = (int) (PLACEHOLDER_HEIGHT_DP * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, height / 8, 0, height / 8);
            row.setLayoutParams(params);
            // Rows are static grey blocks, unlike the library, whose placeholder rows animate a
            // shimmer.
            row.setBackgroundColor(Color.rgb(224, 224, 224));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}

/*
 * Base fragment that places a content layout chosen by the subclass under a shared toolbar. After
 * the fixed layout is inflated, the placeholder content view is swapped for the subclass layout.
 * The toolbar then gets a back arrow, the subclass title and a navigation handler that calls
 * onNavigateUp.
 */
package app.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public abstract class ToolbarFragment extends BaseFragment {

    private RelativeLayout rootLayout;
    private View contentView;
    protected Toolbar toolbar;

    /**
     * Replaces the placeholder at the same child index and reuses its layout params, so
     * RelativeLayout position rules written for the placeholder still apply to the new view.
     * Requires rootLayout and contentView to be set already. Inflating with attachToRoot false
     * lets addView place the view at that index explicitly.
     */
    private void setContentLayout(int layoutRes) {
        int contentIndex = rootLayout.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        rootLayout.removeView(contentView);
        contentView = getLayoutInflater().inflate(layoutRes, rootLayout, false);
        rootLayout.addView(contentView, contentIndex);
        contentView.setLayoutParams(params);
        contentView.setVisibility(View.VISIBLE);
    }

    protected abstract int getContentLayoutRes();

    protected abstract int getTitleRes();

    public View getContent() {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_accept_or_not, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = (RelativeLayout) view.findViewById(ViewIds.root);
        contentView = view.findViewById(ViewIds.content);
        setContentLayout(getContentLayoutRes());
        toolbar = (Toolbar) view.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        // View elevation exists only from API 21, so older devices keep a flat toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8.0F);
        }
        toolbar.setTitle(getTitleRes());
        toolbar.setNavigationOnClickListener(v -> onNavigateUp());
    }

    protected abstract void onNavigateUp();
}

// Stand-in for the MaterialSearchView library: a plain search field shown over the toolbar.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText field;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchListener;
    private boolean open;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        field = new EditText(context);
        field.setSingleLine(true);
        field.setHint("Search");
        field.setTextColor(Color.BLACK);
        field.setHintTextColor(Color.GRAY);
        field.setGravity(Gravity.CENTER_VERTICAL);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        field.setPadding(pad, 0, pad, 0);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchListener = listener;
    }

    // No voice button or suggestion list here: nothing to set.
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setEllipsize(boolean ellipsize) {
    }

    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(i -> {
            showSearch();
            return true;
        });
    }

    /**
     * Shows the field at once, with no reveal animation and without opening the soft keyboard;
     * only focus is requested.
     */
    private void showSearch() {
        setVisibility(VISIBLE);
        open = true;
        field.requestFocus();
        if (searchListener != null) {
            searchListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!open) {
            return;
        }
        field.setText(null);
        setVisibility(GONE);
        open = false;
        if (searchListener != null) {
            searchListener.onSearchViewClosed();
        }
    }

    public boolean isSearchOpen() {
        return open;
    }

    /**
     * The listener's return value is ignored and the search stays open, unlike the library, which
     * closes it when the listener is unset or returns false.
     */
    private void submit() {
        if (queryListener != null) {
            queryListener.onQueryTextSubmit(field.getText().toString());
        }
    }
}

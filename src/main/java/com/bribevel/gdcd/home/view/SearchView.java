/*
 * A search bar that inflates its own layout, shows a delete icon only while the field holds text,
 * and reports searches and clears through listeners set by its owner. The constructor attaches the
 * bar to the given parent before inflating its child layout, so callers need no addView of their
 * own. Clicking the search icon passes the trimmed field text to the search listener. Clicking the
 * delete icon empties the field, which hides the icon again through the text watcher, and then
 * notifies the delete listener. Both listeners are optional and can be set at any time after
 * construction.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bribevel.base_lib.listener.OnSearchListener;
import com.bribevel.base_lib.listener.OndeleteListener;
import com.bribevel.gdcd.R;

public class SearchView extends RelativeLayout {
	private Context mContext;
	private EditText edtSearch;
	private ImageView imgSearch, imgDelete;
	private final InputMethodManager inputMethodManager;
	private OnSearchListener onSearchListener;
	private OndeleteListener ondeleteListener;

	/**
	 * Looks up the three child views in the inflated layout and wires their listeners; setHint and
	 * both click handlers rely on these fields being set here.
	 */
	private void initview(View view) {
		edtSearch = (EditText) view.findViewById(R.id.edt_search);
		imgSearch = (ImageView) view.findViewById(R.id.img_serach);
		imgDelete = (ImageView) view.findViewById(R.id.img_delete);
		edtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Null or zero-length text hides the icon, and INVISIBLE keeps the icon's space in
				// the layout.
				if (TextUtils.isEmpty(s)) {
					imgDelete.setVisibility(View.INVISIBLE);
				} else {
					imgDelete.setVisibility(View.VISIBLE);
				}

			}
		});
		imgSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onSearchListener != null) {
					// A query of only spaces arrives as an empty string because the text is
					// trimmed.
					onSearchListener.onSearchResult(edtSearch.getText()
							.toString().trim());
				}

			}
		});
		imgDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text also fires afterTextChanged, which hides this icon before the
				// listener runs.
				edtSearch.setText("");
				if (ondeleteListener != null) {
					ondeleteListener.ondelete();
				}

			}
		});
	}

	public void setHint(String hint) {
		edtSearch.setHint(hint);
	}

	public void setOnSearchListener(OnSearchListener onSearchListener) {
		this.onSearchListener = onSearchListener;
	}

	public void setOndeleterListener(OndeleteListener ondeleteListener) {
		this.ondeleteListener = ondeleteListener;
	}

	public SearchView(Context context, AttributeSet attrs, ViewGroup rootView) {
		super(context, attrs);
		mContext = context;
		rootView.addView(this);
		// With a null root, no parent layout params are applied; the view gets default ones when
		// addView runs below.
		View view = LayoutInflater.from(context).inflate(R.layout.searchview,
				null);
		initview(view);
		this.addView(view);
		this.inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

}

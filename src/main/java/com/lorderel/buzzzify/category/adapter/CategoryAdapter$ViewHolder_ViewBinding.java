/*
 * Fills and later clears the two view fields of a category row holder. The constructor looks up
 * each view by id in the row and casts it to the field's type. unbind nulls the fields once.
 * ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package com.lorderel.buzzzify.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.buzzzify.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mICategoryIvCategoryLogo = Utils.findRequiredViewAsType(source, R.id.i_category_iv_category_logo, "field 'mICategoryIvCategoryLogo'", ImageView.class);
    target.mICategoryTxtCategoryTitle = Utils.findRequiredViewAsType(source, R.id.i_category_txt_category_title, "field 'mICategoryTxtCategoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mICategoryIvCategoryLogo = null;
    target.mICategoryTxtCategoryTitle = null;
  }
}

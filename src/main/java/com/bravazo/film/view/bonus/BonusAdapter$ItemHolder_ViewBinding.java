/*
 * Binds and releases the two text views of one leaderboard row holder. The constructor looks up
 * the name and reward views by id under the row view and requires both to exist as TextViews.
 * unbind nulls them and clears the target, so a second call throws IllegalStateException.
 */
package com.bravazo.film.view.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class BonusAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BonusAdapter.ItemHolder target;

  @UiThread
  public BonusAdapter$ItemHolder_ViewBinding(BonusAdapter.ItemHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.t_id, "field 'name'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.t_reward, "field 'reward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.reward = null;
  }
}

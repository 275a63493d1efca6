/*
 * Binds the test-history item layout, a CardView carrying four TextViews, to typed fields. A
 * binding is created through inflate, which inflates item_test_history and always calls bind, or
 * through bind directly for a view inflated elsewhere. bind looks up tvAttemptedAt, tvScore,
 * tvStats and tvTestTitle in that order. It constructs the binding only once all four are found,
 * so the instance never carries a missing view.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

public final class ItemTestHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAttemptedAt;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTestTitle;

  private ItemTestHistoryBinding(@NonNull CardView rootView, @NonNull TextView tvAttemptedAt,
      @NonNull TextView tvScore, @NonNull TextView tvStats, @NonNull TextView tvTestTitle) {
    this.rootView = rootView;
    this.tvAttemptedAt = tvAttemptedAt;
    this.tvScore = tvScore;
    this.tvStats = tvStats;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card itself. A requested attach is done
    // by addView, which uses the params generated from parent.
    View root = inflater.inflate(R.layout.item_test_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tvAttemptedAt;
      TextView tvAttemptedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptedAt == null) {
        break missingId;
      }

      // Lookups stop at the first null, so a layout missing both tvScore and tvTestTitle reports
      // only tvScore.
      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      return new ItemTestHistoryBinding((CardView) rootView, tvAttemptedAt, tvScore, tvStats,
          tvTestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment result layout, a LinearLayout root holding a nested LinearLayout and three
 * TextViews, resultContent, resultMoney and tvPayback. The inflate overloads inflate pay_result
 * and pass it to bind, which checks the four ids in field order. The binding is built through the
 * private constructor only after all four are found. Fields are final and set once, so the binding
 * is a fixed set of references into one view tree.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLlllll;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultMoney;

  @NonNull
  public final TextView tvPayback;

  private PayResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLlllll,
      @NonNull TextView resultContent, @NonNull TextView resultMoney,
      @NonNull TextView tvPayback) {
    this.rootView = rootView;
    this.llLlllll = llLlllll;
    this.resultContent = resultContent;
    this.resultMoney = resultMoney;
    this.tvPayback = tvPayback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view unattached so its root, not parent, comes back. Attaching is
    // then done here when asked, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The first missing id in the order ll_llllll, resultContent, resultMoney, tv_payback is the
      // one reported. With resultMoney and tv_payback both absent, the message names resultMoney.
      id = R.id.ll_llllll;
      LinearLayout llLlllll = rootView.findViewById(id);
      if (llLlllll == null) {
        break missingId;
      }

      id = R.id.resultContent;
      TextView resultContent = rootView.findViewById(id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.resultMoney;
      TextView resultMoney = rootView.findViewById(id);
      if (resultMoney == null) {
        break missingId;
      }

      id = R.id.tv_payback;
      TextView tvPayback = rootView.findViewById(id);
      if (tvPayback == null) {
        break missingId;
      }

      return new PayResultBinding((LinearLayout) rootView, llLlllll, resultContent, resultMoney,
          tvPayback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

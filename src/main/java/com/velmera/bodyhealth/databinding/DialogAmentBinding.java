/*
 * Binds the dialog_ament layout to ten typed references: a RelativeLayout root holding two
 * buttons, several text views, a LinearLayout container and a plain View. The two inflate methods
 * share one path that ends in bind, and bind may also be used directly on a tree inflated
 * elsewhere. Construction is all or nothing. bind walks the ten ids in a fixed order and throws at
 * the first one that is absent, so a returned binding never holds a null field.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class DialogAmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget under this id without a cast.
   */
  @NonNull
  public final View lin;

  @NonNull
  public final LinearLayout linPrivacy;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button privacyArgee;

  @NonNull
  public final Button privacyNoargee;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView privacyText2;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextView textMianze;

  @NonNull
  public final TextView textPrivacy;

  private DialogAmentBinding(@NonNull RelativeLayout rootView, @NonNull View lin,
      @NonNull LinearLayout linPrivacy, @NonNull TextView loginTitle,
      @NonNull Button privacyArgee, @NonNull Button privacyNoargee,
      @NonNull TextView privacyText, @NonNull TextView privacyText2,
      @NonNull TextView textAgreement, @NonNull TextView textMianze,
      @NonNull TextView textPrivacy) {
    this.rootView = rootView;
    this.lin = lin;
    this.linPrivacy = linPrivacy;
    this.loginTitle = loginTitle;
    this.privacyArgee = privacyArgee;
    this.privacyNoargee = privacyNoargee;
    this.privacyText = privacyText;
    this.privacyText2 = privacyText2;
    this.textAgreement = textAgreement;
    this.textMianze = textMianze;
    this.textPrivacy = textPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read the root's layout attributes
    // against the parent's type. The addView call below then attaches the root only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.dialog_ament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // The lookup order decides the error text: if lin and text_privacy are both gone, only lin
      // is named.
      id = R.id.lin;
      View lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_privacy;
      LinearLayout linPrivacy = (LinearLayout) rootView.findViewById(id);
      if (linPrivacy == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = (TextView) rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      // The Button cast succeeds only if the layout declares a Button or a subclass here. Any
      // other widget type makes this line throw ClassCastException instead of breaking out.
      id = R.id.privacy_argee;
      Button privacyArgee = (Button) rootView.findViewById(id);
      if (privacyArgee == null) {
        break missingId;
      }

      id = R.id.privacy_noargee;
      Button privacyNoargee = (Button) rootView.findViewById(id);
      if (privacyNoargee == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = (TextView) rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.privacy_text2;
      TextView privacyText2 = (TextView) rootView.findViewById(id);
      if (privacyText2 == null) {
        break missingId;
      }

      id = R.id.text_agreement;
      TextView textAgreement = (TextView) rootView.findViewById(id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.text_mianze;
      TextView textMianze = (TextView) rootView.findViewById(id);
      if (textMianze == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = (TextView) rootView.findViewById(id);
      if (textPrivacy == null) {
        break missingId;
      }

      // Every local here has passed its null check, which keeps the @NonNull promise on each
      // field.
      return new DialogAmentBinding((RelativeLayout) rootView, lin, linPrivacy, loginTitle,
          privacyArgee, privacyNoargee, privacyText, privacyText2, textAgreement, textMianze,
          textPrivacy);
    }
    // Only reached through a break, so id holds the id assigned last, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

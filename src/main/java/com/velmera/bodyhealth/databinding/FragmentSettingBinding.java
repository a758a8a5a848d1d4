/*
 * Gives typed access to the fourteen views of the fragment_setting layout under a LinearLayout
 * root: two EditTexts, two AppCompatSpinners, two CardViews, two Switches and six TextViews.
 * inflate builds the tree detached, optionally adds it to a parent, and then calls bind. bind
 * fetches each id in turn and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.velmera.bodyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velmera.bodyhealth.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idEditIp;

  @NonNull
  public final EditText idEditIp2;

  @NonNull
  public final AppCompatSpinner idSpinnerCameraIndex;

  @NonNull
  public final AppCompatSpinner idSpinnerWorkMode;

  /**
   * Typed as CardView despite the tv in its name, so only CardView and View methods apply; the
   * same holds for idTvServerIpDefault2.
   */
  @NonNull
  public final CardView idTvServerIpDefault;

  @NonNull
  public final CardView idTvServerIpDefault2;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final Switch toggleCamera;

  @NonNull
  public final TextView tvCameraHint;

  @NonNull
  public final TextView tvDeadDate;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSupport;

  /**
   * Called only from bind after every lookup has succeeded, so no parameter is null.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText idEditIp,
      @NonNull EditText idEditIp2, @NonNull AppCompatSpinner idSpinnerCameraIndex,
      @NonNull AppCompatSpinner idSpinnerWorkMode, @NonNull CardView idTvServerIpDefault,
      @NonNull CardView idTvServerIpDefault2, @NonNull Switch toggle,
      @NonNull Switch toggleCamera, @NonNull TextView tvCameraHint, @NonNull TextView tvDeadDate,
      @NonNull TextView tvDw, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.idEditIp = idEditIp;
    this.idEditIp2 = idEditIp2;
    this.idSpinnerCameraIndex = idSpinnerCameraIndex;
    this.idSpinnerWorkMode = idSpinnerWorkMode;
    this.idTvServerIpDefault = idTvServerIpDefault;
    this.idTvServerIpDefault2 = idTvServerIpDefault2;
    this.toggle = toggle;
    this.toggleCamera = toggleCamera;
    this.tvCameraHint = tvCameraHint;
    this.tvDeadDate = tvDeadDate;
    this.tvDw = tvDw;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; the root is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order, id_edit_ip first and tv_support last, and stop at the first
    // absent view. If id_spinner_work_mode and tv_name are both absent, the error names
    // id_spinner_work_mode.
    missingId: {
      id = R.id.id_edit_ip;
      EditText idEditIp = rootView.findViewById(id);
      if (idEditIp == null) {
        break missingId;
      }

      id = R.id.id_edit_ip2;
      EditText idEditIp2 = rootView.findViewById(id);
      if (idEditIp2 == null) {
        break missingId;
      }

      id = R.id.id_spinner_camera_index;
      AppCompatSpinner idSpinnerCameraIndex = rootView.findViewById(id);
      if (idSpinnerCameraIndex == null) {
        break missingId;
      }

      id = R.id.id_spinner_work_mode;
      AppCompatSpinner idSpinnerWorkMode = rootView.findViewById(id);
      if (idSpinnerWorkMode == null) {
        break missingId;
      }

      id = R.id.id_tv_server_ip_default;
      CardView idTvServerIpDefault = rootView.findViewById(id);
      if (idTvServerIpDefault == null) {
        break missingId;
      }

      id = R.id.id_tv_server_ip_default2;
      CardView idTvServerIpDefault2 = rootView.findViewById(id);
      if (idTvServerIpDefault2 == null) {
        break missingId;
      }

      id = R.id.toggle;
      // findViewById is generic, so if the view under this id is not a Switch, the assignment
      // throws ClassCastException instead of the view being reported as missing.
      Switch toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_camera;
      Switch toggleCamera = rootView.findViewById(id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_hint;
      TextView tvCameraHint = rootView.findViewById(id);
      if (tvCameraHint == null) {
        break missingId;
      }

      id = R.id.tv_dead_date;
      TextView tvDeadDate = rootView.findViewById(id);
      if (tvDeadDate == null) {
        break missingId;
      }

      id = R.id.tv_dw;
      TextView tvDw = rootView.findViewById(id);
      if (tvDw == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      // Reaching this line means all fourteen views were found; the root is then cast to
      // LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, idEditIp, idEditIp2,
          idSpinnerCameraIndex, idSpinnerWorkMode, idTvServerIpDefault, idTvServerIpDefault2,
          toggle, toggleCamera, tvCameraHint, tvDeadDate, tvDw, tvName, tvPhone, tvSupport);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the view fields of a profile edit form and offers two static inflate methods. The form
 * has name, bio, location and website inputs, a gender spinner, photo and avatar containers,
 * social link containers and an upload progress bar. The constructor copies each argument into a
 * public final field, so every field is fixed for the binding's lifetime. inflateInternal, given
 * the user_profile_edit_new layout, builds the concrete subclass that supplies these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class UserProfileEditBinding extends ViewDataBinding {
   public final TextView aboutLabel;
   public final FrameLayout photoContainer;
   public final ImageView photoImage;
   public final ImageView cameraIcon;
   public final FrameLayout avatarContainer;
   public final TextView dobLabel;
   public final EditText nameInput;
   public final TextView genderLabel;
   public final Spinner genderSpinner;
   public final EditText bioInput;
   public final TextView birthdayLabel;
   public final FrameLayout facebookSocialEdt;
   public final EditText locationInput;
   public final TextView locationLabel;
   public final FrameLayout instagramSocialEdt;
   public final EditText websiteInput;
   public final LinearLayout layout1;
   public final TextView saveLabel;
   public final TextView nameLabel;
   public final CircularImageView profileImage;
   public final ProgressBar uploadBar;
   public final FrameLayout uploadContainer;
   public final TextView socialLabel;
   public final ImageView helpIcon;

   /**
    * Twenty-four views follow localFieldCount. Many share a type, including eight TextView labels,
    * four EditText inputs and five FrameLayout containers, so argument order alone decides which
    * widget ends up in each field.
    */
   protected UserProfileEditBinding(Object bindingComponent, View root, int localFieldCount, TextView aboutLabel, FrameLayout photoContainer, ImageView photoImage, ImageView cameraIcon, FrameLayout avatarContainer, TextView dobLabel, EditText nameInput, TextView genderLabel, Spinner genderSpinner, EditText bioInput, TextView birthdayLabel, FrameLayout facebookSocialEdt, EditText locationInput, TextView locationLabel, FrameLayout instagramSocialEdt, EditText websiteInput, LinearLayout layout1, TextView saveLabel, TextView nameLabel, CircularImageView profileImage, ProgressBar uploadBar, FrameLayout uploadContainer, TextView socialLabel, ImageView helpIcon) {
      // localFieldCount must be set before any observed field is registered, and the superclass
      // fixes it here.
      super(bindingComponent, root, localFieldCount);
      this.aboutLabel = aboutLabel;
      this.photoContainer = photoContainer;
      this.photoImage = photoImage;
      this.cameraIcon = cameraIcon;
      this.avatarContainer = avatarContainer;
      this.dobLabel = dobLabel;
      this.nameInput = nameInput;
      this.genderLabel = genderLabel;
      this.genderSpinner = genderSpinner;
      this.bioInput = bioInput;
      this.birthdayLabel = birthdayLabel;
      this.facebookSocialEdt = facebookSocialEdt;
      this.locationInput = locationInput;
      this.locationLabel = locationLabel;
      this.instagramSocialEdt = instagramSocialEdt;
      this.websiteInput = websiteInput;
      this.layout1 = layout1;
      this.saveLabel = saveLabel;
      this.nameLabel = nameLabel;
      this.profileImage = profileImage;
      this.uploadBar = uploadBar;
      this.uploadContainer = uploadContainer;
      this.socialLabel = socialLabel;
      this.helpIcon = helpIcon;
   }

   /**
    * Delegates with a null component. attachToRoot decides whether the form is added to root or
    * only sized against it.
    */
   public static UserProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static UserProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The result is cast to this abstract type, so a layout that maps to an unrelated binding
      // throws ClassCastException here.
      return (UserProfileEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_edit_new, root, attachToRoot, component);
   }
}

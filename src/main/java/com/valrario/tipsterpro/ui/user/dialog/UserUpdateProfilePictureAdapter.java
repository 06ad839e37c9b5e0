/*
 * Displays the profile picture choices as RecyclerView rows and reports the tapped row's model to
 * the listener. The constructor builds one set of Glide request options (a centre crop, then a
 * circle, with an avatar placeholder), and every row that shows a preview uses it. setData
 * supplies the list. getItemCount, onBindViewHolder and each ViewHolder's click handler all read
 * that list. setData does not notify the RecyclerView, so the list should be set before the
 * adapter is attached, or a notify call should follow it.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.PlaceholderUtils;
import com.valrario.tipsterpro.glide.CircleTransformation;
import com.valrario.tipsterpro.io.model.UserUpdateProfilePictureModel;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import java.util.List;

public class UserUpdateProfilePictureAdapter extends RecyclerView.Adapter<UserUpdateProfilePictureAdapter.ViewHolder> {

  private final Context mContext;
  private final LayoutInflater mLayoutInflater;
  private final OnProfilePictureSelectedListener mOnProfilePictureSelectedListener;
  /**
   * Null until setData is called. getItemCount treats null as an empty list, so no row is bound or
   * clicked before then.
   */
  private List<UserUpdateProfilePictureModel> mData;
  private RequestOptions mRequestOptionsPlayer;

  UserUpdateProfilePictureAdapter(@NonNull Context context,
                                  @NonNull OnProfilePictureSelectedListener listener) {
    mContext = context;
    mLayoutInflater = LayoutInflater.from(context);
    mOnProfilePictureSelectedListener = listener;

    final Drawable playerPlaceholder = PlaceholderUtils.getPlayerPlaceholder(
        context,
        R.dimen.icon_avatar,
        R.dimen.border_avatar
    );
    // These options are built once and reused for every bind. CenterCrop runs before the circle
    // transformation, so a non-square picture is first cropped to fill the view and then cut
    // round.
    mRequestOptionsPlayer = RequestOptions.bitmapTransform(new MultiTransformation<>(
        new CenterCrop(),
        new CircleTransformation(mContext)
    ))
        .placeholder(playerPlaceholder);
  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Rows exist only when mData is non-null, because getItemCount returns 0 otherwise.
    holder.bindView(mData.get(position));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row view itself. The parent only
    // supplies layout parameters.
    return new ViewHolder(mLayoutInflater.inflate(
        R.layout.list_entry_user_update_profile_picture, parent, false));
  }

  public void setData(List<UserUpdateProfilePictureModel> data) {
    // The list is kept by reference and no change is announced to observers.
    mData = data;
  }

  public interface OnProfilePictureSelectedListener {
    /**
     * Call when profile picture option selected
     *
     * @param method - the profile picture method selected by the user
     */
    void onProfilePictureSelected(UserUpdateProfilePictureModel method);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    TextView providerName;
    ImageView providerImage;
    ImageView pictureImage;

    public ViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The list is read at click time through getAdapterPosition, so the model passed is the
          // one at the holder's current position. getAdapterPosition is -1 (NO_POSITION) while the
          // holder has no position in the data.
          mOnProfilePictureSelectedListener.onProfilePictureSelected(mData.get(getAdapterPosition()));
        }
      });

      pictureImage = itemView.findViewById(R.id.ivUserUpdateProfilePictureImage);
      providerName = itemView.findViewById(R.id.tvUserUpdateProfilePictureProviderName);
      providerImage = itemView.findViewById(R.id.ivUserUpdateProfilePictureProviderImage);
    }

    //region Binders

    /**
     * Bind UserUpdateProfilePictureModel data object
     *
     * @param profilePicture data object to bind from
     */
    private void bindView(UserUpdateProfilePictureModel profilePicture) {
      // The provider decides the row's icon, its label, and whether a preview of the picture is
      // shown.
      ProfilePictureProvider provider = profilePicture.getProvider();

      //Get the method's drawable from resources
      Drawable providerDrawable = AppCompatResources.getDrawable(mContext, provider.getDrawableId());

      // With a preview, the picture loads and the name uses the regular weight. Without one, the
      // image view is GONE so it takes no space, and the name is bold. Both branches set
      // visibility and typeface because recycled holders keep the previous row's state.
      if (provider.isShowPreviewPicture()) {
        pictureImage.setVisibility(View.VISIBLE);
        Glide.with(mContext)
            .load(profilePicture.getUrl())
            .apply(mRequestOptionsPlayer)
            .into(pictureImage);
        providerName.setTypeface(Typeface.DEFAULT);
      } else {
        pictureImage.setVisibility(View.GONE);
        providerName.setTypeface(Typeface.DEFAULT_BOLD);
      }

      //Update name
      String providerDescription = provider.getDescription(mContext);



      providerName.setText(providerDescription);

      //Update image
      providerImage.setImageDrawable(providerDrawable);
    }
    //endregion
  }
}

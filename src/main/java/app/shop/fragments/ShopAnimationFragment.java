/*
 * Shows the native accessories layout and spins one of its images without end as a loading
 * indicator. The animation starts in onViewCreated, once getView can return the inflated view.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;

public class ShopAnimationFragment extends BaseFragment
{
  private void startLoadingAnimation()
  {
    // getView() returns the root inflated in onCreateView. It is non-null here because this method
    // is only called from onViewCreated.
    ImageView loading = getView().findViewById(ViewIds.image_view_no_accessories);
    AnimationSet set = new AnimationSet(true);

    set.setInterpolator(new LinearInterpolator());
    set.setFillAfter(true);
    set.setFillEnabled(true);

    // Pivots at 0.5 of the image's own width and height, so the image turns about its centre. One
    // full 0 to 360 degree turn takes 3000 ms and repeats forever, and the linear interpolator
    // keeps the speed even throughout.
    RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotate.setDuration(3000);
    rotate.setFillAfter(true);
    rotate.setRepeatCount(RotateAnimation.INFINITE);

    set.addAnimation(rotate);

    loading.startAnimation(set);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(LayoutIds.fragment_accessories_native_shop, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    startLoadingAnimation();
  }
}

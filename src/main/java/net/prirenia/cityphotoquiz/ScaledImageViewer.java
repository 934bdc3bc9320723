/*
 * Shows one city photo full screen in a zoomable PhotoView, loaded by ImageLoader at size "w1024"
 * for the city id and guessed flag taken from the launching intent. The back button and the retry
 * row both play sound 1 first. Retry hides itself and repeats the same load call. The loader
 * receives the photo view, this activity, the progress bar and the retry row together.
 */
package net.prirenia.cityphotoquiz;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;

import common.Constants;
import common.ImageLoader;

import quiz.QuizUtils;

public class ScaledImageViewer extends AppCompatActivity implements Constants
{
	public PhotoView scalingPhotoView;
	public int cityId;
	public int isGuessed;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The title and fullscreen features are requested before setContentView, since window
		// features must be set before the content view is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		try
		{
			// Hides the action bar; a null support action bar would throw here, and the catch
			// swallows that so the viewer still opens.
			getSupportActionBar().hide();
		}
		catch (Exception ignore)
		{
		}

		setContentView(R.layout.activity_scaled_image_viewer);

		ImageButton backButton = (ImageButton) findViewById(R.id.backFromScaledImageViewerImageButton);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				QuizUtils.playSound(1, getApplicationContext());
				finish();
			}
		});

		// With no extras the id defaults to -1 and the flag to 0, and the -1 is still passed to
		// the loader as the string "-1".
		cityId = getIntent().getIntExtra("c_id", -1);
		isGuessed = getIntent().getIntExtra("c_is_guessed", 0);

		this.scalingPhotoView = (PhotoView) findViewById(R.id.scalingPhotoView);

		final ProgressBar progressLoadingImageScalingProgressBar = (ProgressBar) findViewById(R.id.processLoadingImageScalingProgressBar);
		final LinearLayout retryLoadImageScalingLinearLayout = (LinearLayout) findViewById(R.id.retryLoadImageScalingLinearLayout);

		retryLoadImageScalingLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				QuizUtils.playSound(1, getApplicationContext());
				// The retry row is hidden before the reload starts, and the same row is passed to
				// the loader again.
				retryLoadImageScalingLinearLayout.setVisibility(View.GONE);
				ImageLoader.getInstance(getApplicationContext()).load(String.valueOf(cityId), isGuessed, "w1024", scalingPhotoView, ScaledImageViewer.this, progressLoadingImageScalingProgressBar, retryLoadImageScalingLinearLayout, null);
			}
		});

		// Runs the first load on creation, with the same arguments the retry listener reuses.
		ImageLoader.getInstance(getApplicationContext()).load(String.valueOf(cityId), isGuessed, "w1024", scalingPhotoView, this, progressLoadingImageScalingProgressBar, retryLoadImageScalingLinearLayout, null);
	}
}

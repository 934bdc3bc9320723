/*
 * A pager page showing one question's photo, with the row id and guessed flag kept in its
 * arguments. It loads the photo through ImageLoader, offers a retry view on failure, and opens the
 * scaled viewer on a tap.
 */
package quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import common.Constants;
import common.ImageLoader;

import java.util.Arrays;

import net.prirenia.cityphotoquiz.R;
import net.prirenia.cityphotoquiz.ScaledImageViewer;

/**
 * The photo of one question. A tap opens it in the scaled image viewer.
 */
public class ImageFragment extends Fragment
{
    /**
     * The c_id of the question's row, also used as the photo's file name on the server.
     */
    public int rowId;
    /**
     * 1 when the question is guessed, otherwise 0.
     */
    public int isGuessed;
    public ImageView imageView;
    public ProgressBar progressBar;
    public View retryView;
    public View guessedMark;

    /**
     * Values go through the arguments bundle, which the system restores when it recreates the
     * fragment.
     */
    public static ImageFragment newInstance(int rowId, int isGuessed)
    {
        Bundle arguments = new Bundle();
        arguments.putInt("c_id", rowId);
        arguments.putInt("c_is_guessed", isGuessed);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read here and not in newInstance, so a fragment that FragmentStatePagerAdapter rebuilds
        // from saved state shows the same question.
        rowId = getArguments().getInt("c_id");
        isGuessed = getArguments().getInt("c_is_guessed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.image_fragment, container, false);
        imageView = (ImageView) view.findViewById(R.id.imageForGuessingImageView);
        progressBar = (ProgressBar) view.findViewById(R.id.processLoadingImageProgressBar);
        retryView = view.findViewById(R.id.retryLoadImageLinearLayout);
        guessedMark = view.findViewById(R.id.guessedMarkImageView);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                QuizUtils.playSound(1, getActivity());
                Intent intent = new Intent(getActivity(), ScaledImageViewer.class);
                // The same id and flag go to the viewer, so it opens the same photo.
                intent.putExtra("c_id", rowId);
                intent.putExtra("c_is_guessed", isGuessed);
                startActivity(intent);
            }
        });
        retryView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                QuizUtils.playSound(1, getActivity());
                loadPhoto();
            }
        });
        // Each view creation starts a new download, because nothing here keeps the bitmap between
        // views.
        loadPhoto();
        return view;
    }

    /**
     * Only the tables of Constants.TABLES_WITH_GUESSED_MARK show the mark.
     */
    public void loadPhoto()
    {
        // Hidden before each attempt. ImageLoader shows it again only if the attempt fails.
        retryView.setVisibility(View.GONE);
        // Decided from the table played at load time. In the main mode, City is in the list, so
        // the mark can show.
        boolean marked = Arrays.asList(Constants.TABLES_WITH_GUESSED_MARK).contains(QuizUtils.tableName);
        // w400 is the size folder in the photo address.
        ImageLoader.getInstance(getActivity()).load(String.valueOf(rowId), isGuessed, "w400", imageView, getActivity(),
                progressBar, retryView, marked ? guessedMark : null);
    }

    /**
     * Shows or hides the mark from the current isGuessed, so the caller sets that field first.
     * This method does not consult TABLES_WITH_GUESSED_MARK.
     */
    public void updateGuessedMark()
    {
        guessedMark.setVisibility(isGuessed == 1 ? View.VISIBLE : View.GONE);
    }
}

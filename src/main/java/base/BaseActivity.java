package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import viewer.PresenterProvider;
import viewer.ViewerPresenter;

/**
 * Builds the activity's network presenter through createPresenter() and binds it while the
 * activity is in front, so that what onResume registers receives the monitor's callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity implements PresenterProvider {

    private ViewerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.bind();
    }

    @Override
    protected void onPause() {
        presenter.unbind();
        super.onPause();
    }
}

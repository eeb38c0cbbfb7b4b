/*
 * Robolectric tests that drive the app's screens through full activity lifecycles. The helpers
 * find views by the text of string resources and check which activity each action starts, using
 * Robolectric shadows. Ad behaviour here comes from the ads stubs, and static state on VarsData,
 * SelectHolo and PreloadData is shared by the screens under test.
 */
package com.briritro.hologram_tank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class HologramTankTest {

	/**
	 * VarsData fields are static, so they would keep values set by an earlier test in the same
	 * sandbox; zeroing them makes each test start as a fresh launch.
	 */
	@Before
	public void freshProcess() {
		VarsData.a_preload = 0;
		VarsData.ads_was_show = 0;
	}

	/**
	 * setup() runs create, start, postCreate, resume and visible, so the returned activity is
	 * resumed and its views are attached.
	 */
	private static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	/**
	 * Takes the first view showing that resource's text; if none is found, get(0) throws
	 * IndexOutOfBoundsException.
	 */
	private static View find(Activity a, int text) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, a.getString(text), View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/**
	 * getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls
	 * check starts in the order they happened.
	 */
	private static void assertOpens(Activity a, Class<?> c) {
		assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Both the on-screen back button and the system back key must start activity c.
	 */
	private static void assertBothBacksOpen(Activity a, Class<?> c) {
		find(a, R.string.back).performClick();
		assertOpens(a, c);
		a.onBackPressed();
		assertOpens(a, c);
	}

	/**
	 * Reads which drawable resource the ImageView's drawable was created from, through its shadow.
	 */
	private static int picture(Activity a) {
		return shadowOf(((ImageView) a.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * With the stub AdView, a loaded banner shows the text "Ad", and the stub interstitial counts
	 * as loaded as soon as loadAd is called.
	 */
	@Test
	public void launcherOpensPreloadDataWithBannerAndInterstitial() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(PreloadData.class.getName(), launch.getComponent().getClassName());
		PreloadData a = Robolectric.buildActivity(PreloadData.class, launch).setup().get();
		assertEquals("Ad", ((TextView) a.findViewById(R.id.adView)).getText().toString());
		assertTrue(PreloadData.mInterstitialAd.isLoaded());
	}

	@Test
	public void startScreenButtonsOpenSelectHoloStoreAndPrivacy() {
		PreloadData a = open(PreloadData.class);
		find(a, R.string.start).performClick();
		assertOpens(a, SelectHolo.class);
		find(a, R.string.more_games).performClick();
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:SampleStudio", store.getDataString());
		find(a, R.string.privacy).performClick();
		assertOpens(a, Privacy.class);
	}

	@Test
	public void privacyShowsItsTextAndBothBacksReturnToPreloadData() {
		Privacy a = open(Privacy.class);
		assertTrue(find(a, R.string.privacy_text).isShown());
		assertBothBacksOpen(a, PreloadData.class);
	}

	@Test
	public void eachChoiceOpensViewHoloWithItsPicture() {
		open(PreloadData.class);
		SelectHolo s = open(SelectHolo.class);
		int[] ids = {R.id.q1, R.id.q2, R.id.q3, R.id.q4};
		int[] pictures = {R.drawable.i1_big, R.drawable.i2_big, R.drawable.i3_big, R.drawable.i4_big};
		for (int i = 0; i < 4; i++) {
			s.findViewById(ids[i]).performClick();
			Intent in = shadowOf(s).getNextStartedActivity();
			assertEquals(ViewHolo.class.getName(), in.getComponent().getClassName());
			SelectHolo.category = null;
			assertEquals(pictures[i], picture(Robolectric.buildActivity(ViewHolo.class, in).setup().get()));
		}
	}

	/**
	 * The camera feature flag and one camera info entry are needed before ViewHolo puts a
	 * CameraData at index 0 of the frame.
	 */
	@Test
	public void cameraPreviewRunsBehindThePictureUntilPause() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ActivityController<ViewHolo> c = Robolectric.buildActivity(ViewHolo.class).setup();
		FrameLayout frame = c.get().findViewById(R.id.layout);
		CameraData preview = (CameraData) frame.getChildAt(0);
		ShadowCamera camera = shadowOf(c.get().mCamera);
		SurfaceHolder holder = preview.getHolder();
		// The fake surface holder fires no callbacks on its own, so each registered callback is
		// invoked by hand; surfaceChanged at 320x240 exercises the stop-and-restart path.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, 0, 320, 240);
		}
		assertEquals(holder, camera.getPreviewDisplay());
		assertTrue(camera.isPreviewing());
		// Pausing must release the camera and remove the preview view, so indexOfChild returns -1.
		c.pause();
		assertTrue(camera.isReleased());
		assertEquals(-1, frame.indexOfChild(preview));
	}

	/**
	 * First there is camera info but no feature flag, then the flag but no camera info plus a
	 * fresh onResume. Neither case adds a preview, and category 1 shows i2_big, the second
	 * picture.
	 */
	@Test
	public void withoutCameraFeatureOrCameraThePictureShowsAlone() {
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ViewHolo v = Robolectric.buildActivity(ViewHolo.class, new Intent().putExtra("category", 1)).setup().get();
		FrameLayout frame = v.findViewById(R.id.layout);
		assertFalse(frame.getChildAt(0) instanceof CameraData);
		ShadowCamera.clearCameraInfo();
		shadowOf(v.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		v.onResume();
		assertFalse(frame.getChildAt(0) instanceof CameraData);
		assertEquals(R.drawable.i2_big, picture(v));
	}

	/**
	 * The flag goes to 1 on entering, 0 after the first back, 1 after the second and 0 on
	 * reopening, so an interstitial shown on one transition is skipped on the next.
	 */
	@Test
	public void interstitialShowsOnEnteringAndLeavingSelectHoloUnlessJustShown() {
		open(PreloadData.class);
		SelectHolo s = open(SelectHolo.class);
		assertEquals(1, VarsData.ads_was_show);
		assertTrue(PreloadData.mInterstitialAd.isLoaded());
		s.onBackPressed();
		assertEquals(0, VarsData.ads_was_show);
		s.onBackPressed();
		assertEquals(1, VarsData.ads_was_show);
		open(SelectHolo.class);
		assertEquals(0, VarsData.ads_was_show);
	}

	/**
	 * Back on PreloadData starts an intent with the home category; on the other screens it starts
	 * the screen one level up.
	 */
	@Test
	public void backGoesHomeFromPreloadDataElseUpOneScreen() {
		PreloadData p = open(PreloadData.class);
		p.onBackPressed();
		assertTrue(shadowOf(p).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		SelectHolo s = open(SelectHolo.class);
		assertBothBacksOpen(s, PreloadData.class);
		ViewHolo v = open(ViewHolo.class);
		assertBothBacksOpen(v, SelectHolo.class);
	}

	/**
	 * With a_preload reset to 0, opening SelectHolo directly makes it start PreloadData at once.
	 */
	@Test
	public void selectHoloBeforePreloadDataSendsThereFirst() {
		assertOpens(open(SelectHolo.class), PreloadData.class);
	}
}

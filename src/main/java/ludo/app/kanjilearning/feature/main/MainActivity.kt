/*
 * Runs the app's main screen. initViews gets a ViewModel, hooks it to the injected presenter,
 * adapter and ad manager, binds it to the layout, and builds a side ResideMenu whose items open
 * learning levels, search, radicals, marked lists and settings. initData watches the ViewModel's
 * events and opens kanji detail, the practice bottom sheet or the rate dialog. initData and
 * dispatchTouchEvent read lateinit fields that initViews assigns, so calling either one before
 * initViews throws UninitializedPropertyAccessException. Settings are opened for result code 111,
 * and the returned SettingData goes back to the ViewModel.
 */
package ludo.app.kanjilearning.feature.main

import io.reactivex.functions.Action
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.special.ResideMenu.ResideMenu
import com.special.ResideMenu.ResideMenuItem
import javax.inject.Inject
import ludo.app.kanjilearning.R
import ludo.app.kanjilearning.binding.MainScreenBinding
import ludo.app.kanjilearning.model.Event
import ludo.app.kanjilearning.model.FlashcardExtra
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.SettingData
import ludo.app.kanjilearning.model.TestExtra
import ludo.app.kanjilearning.model.WritingData
import ludo.app.kanjilearning.feature.BaseActivity
import ludo.app.kanjilearning.feature.flashcard.FlashCardActivity
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivity
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivity
import ludo.app.kanjilearning.feature.learning.LearningActivity
import ludo.app.kanjilearning.feature.marked.MarkedActivity
import ludo.app.kanjilearning.feature.radical.KanjiRadicalActivity
import ludo.app.kanjilearning.feature.reminder.ReminderScheduler
import ludo.app.kanjilearning.feature.search.SearchActivity
import ludo.app.kanjilearning.feature.setting.SettingActivity
import ludo.app.kanjilearning.feature.test.TestActivity
import ludo.app.kanjilearning.feature.writing.WritingActivity
import ludo.app.kanjilearning.utils.ads.AdManager

class MainActivity : BaseActivity(), View.OnClickListener {

  companion object {

    /**
     * Wraps SettingData in a result Intent under the "SettingData" key, which is the same key
     * onActivityResult reads when request 111 comes back with RESULT_OK.
     */
    fun newSettingIntent(settingData: SettingData): Intent {
      val intent = Intent()
      intent.putExtra("SettingData", settingData)
      return intent
    }
  }

  @Inject lateinit var adapter: MainKanjiAdapter
  @Inject lateinit var presenter: MainContract.Presenter
  @Inject lateinit var admobManager: AdManager
  @Inject lateinit var dailyNotificationAlarm: ReminderScheduler

  /**
   * Assigned in initViews from ViewModelProviders; every later read depends on initViews having
   * run first.
   */
  lateinit var viewModel: MainContract.ViewModel

  private lateinit var mResideMenu: ResideMenu

  private fun openKanjiDetail(kanji: Kanji) {
    // Each screen opened from this class first sets transition type 3 on the navigator and then
    // starts the target with its arguments.
    navigator.setTransitionType(3)
        .startActivityWithArgs(
            KanjiDetailActivity::class.java,
            KanjiDetailActivity.newBundle(kanji)
        )
  }

  private fun startLearning(level: Int) {
    navigator.setTransitionType(3)
        .startActivityWithArgs(
            LearningActivity::class.java,
            LearningActivity.createArgs(level)
        )
  }

  /**
   * Turns the position picked in the test-type selection dialog into a TestExtra; 0 gives a first
   * argument of 1, 1 gives 2, and any other index returns without navigating, so picking the
   * second entry of test_type_list starts TestActivity with TestExtra(2, -2, -1, false).
   */
  private fun openTest(index: Int) {
    val testExtra = when (index) {
      0 -> TestExtra(1, -2, -1, false)
      1 -> TestExtra(2, -2, -1, false)
      else -> return
    }

    navigator.setTransitionType(3)
        .startActivityWithArgs(
            TestActivity::class.java,
            TestActivity.createArguments(testExtra)
        )
  }

  private fun openSearch() {
    navigator.setTransitionType(3)
        .startActivity(SearchActivity::class.java)
  }

  private fun openRadical() {
    navigator.setTransitionType(3)
        .startActivity(KanjiRadicalActivity::class.java)
  }

  private fun openMarked() {
    navigator.setTransitionType(3)
        .startActivity(MarkedActivity::class.java)
  }

  /**
   * Request code 111 is what onActivityResult matches to pick out the settings result.
   */
  private fun openSettings() {
    navigator.setTransitionType(3)
        .startActivityForResult(SettingActivity::class.java, 111)
  }

  private fun openSentences() {
    navigator.setTransitionType(3)
        .startActivity(SentencesActivity::class.java)
  }

  private fun openVocabulary() {
    navigator.setTransitionType(3)
        .startActivity(VocabularyActivity::class.java)
  }

  /**
   * `which` is the id of the tapped item from main_bottom_menu, and ids not matched below do
   * nothing.
   */
  private fun showPracticeMenu() {
    com.cocosw.bottomsheet.BottomSheet.Builder(this@MainActivity, R.style.BottomSheetMenu)
        .title(R.string.main_practice_menu_title)
        .sheet(R.menu.main_bottom_menu)
        .listener(DialogInterface.OnClickListener { _, which ->
          when (which) {
            R.id.main_menu_flash_card -> {
              navigator.setTransitionType(3)
                  .startActivityWithArgs(
                      FlashCardActivity::class.java,
                      FlashCardActivity.createArguments(
                          FlashcardExtra(-2, -1, false))
                  )
            }
            R.id.main_menu_multiple_choice -> {
              // Index is the position in test_type_list, and openTest acts only on 0 and 1.
              navigator.showSelectionDialog(
                  resources.getStringArray(R.array.test_type_list).toList(),
                  DialogInterface.OnClickListener { _, index -> openTest(index) }
              )
            }
            R.id.main_menu_writing -> {
              navigator.setTransitionType(3)
                  .startActivityWithArgs(
                      WritingActivity::class.java,
                      WritingActivity.createWritingBundle(
                          WritingData(-2, -1, false))
                  )
            }
          }
        }).show()
  }

  /**
   * Every touch event goes through mResideMenu instead of super, and its return value is used as
   * is, so a touch before initViews assigns the menu would throw.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    return mResideMenu.dispatchTouchEvent(ev)
  }

  override fun initViews() {
    // attach is called twice, first with lifecycle, application context and presenter (its return
    // value becomes viewModel), then with the adapter and ad manager.
    viewModel = ViewModelProviders.of(this)
        .get(MainViewModel::class.java)
        .attach(lifecycle, applicationContext, presenter)
    viewModel.attach(adapter, admobManager)
    // The presenter gets the reminder scheduling as an Action and decides whether it runs.
    presenter.onFirstLaunch(Action {
      dailyNotificationAlarm.schedule()
    })

    val binding = DataBindingUtil.setContentView<MainScreenBinding>(this, R.layout.activity_main)
    // The binding's setter takes the concrete MainViewModel, so a different ViewModel
    // implementation here would throw ClassCastException.
    binding.setViewModel(viewModel as MainViewModel)

    setSupportActionBar(binding.toolbar)

    supportActionBar?.setDisplayShowTitleEnabled(false)
    // Below Lollipop the vector icon is inflated by VectorDrawableCompat with the toolbar's theme;
    // on newer versions the platform loads it directly.
    val navIcon: Drawable? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      VectorDrawableCompat.create(resources, R.drawable.ic_menu_white, binding.toolbar.context.theme)
    } else {
      ResourcesCompat.getDrawable(resources, R.drawable.ic_menu_white, null)
    }
    binding.toolbar.navigationIcon = navIcon
    // The lambda reads mResideMenu only when tapped, after the assignment below has run.
    binding.toolbar.setNavigationOnClickListener {
      mResideMenu.openMenu(0)
    }

    // Side 0 is used both for openMenu in the toolbar listener and for addMenuItem below, so items
    // appear on the side the toolbar button opens.
    mResideMenu = ResideMenu(this)
    mResideMenu.setUse3D(false)
    mResideMenu.setBackground(R.drawable.layer_list_gradient_main_background_below)
    mResideMenu.setSwipeDirectionDisable(1)
    mResideMenu.attachToActivity(this)
    mResideMenu.setFitsSystemWindows(true)
    mResideMenu.setScaleValue(0.6f)

    // titles and icons are parallel lists of 16 entries each, paired by index; the title id also
    // selects the action in onClick, so a new entry needs both lists and onClick updated.
    val titles = listOf(
        R.string.search,
        R.string.radical,
        R.string.elementary_1,
        R.string.elementary_2,
        R.string.elementary_3,
        R.string.elementary_4,
        R.string.elementary_5,
        R.string.elementary_6,
        R.string.secondary_1,
        R.string.secondary_2,
        R.string.secondary_3,
        R.string.advanced,
        R.string.marked_kanji,
        R.string.marked_vocabulary,
        R.string.marked_sentences,
        R.string.setting)

    val icons = listOf(
        R.drawable.ic_search_white,
        R.drawable.ic_radical,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.layer_list_double_transparent_circle,
        R.drawable.ic_star_filled_white,
        R.drawable.ic_kanji_to_meaning,
        R.drawable.ic_bubble_chat,
        R.drawable.ic_setting_white)

    val elementaryNames = listOf(
        R.string.e_1,
        R.string.e_2,
        R.string.e_3,
        R.string.e_4,
        R.string.e_5,
        R.string.e_6)

    val secondaryNames = listOf(
        R.string.s_1,
        R.string.s_2,
        R.string.s_3
    )

    val robotoMedium = ResourcesCompat.getFont(this, R.font.roboto_medium)

    // Items 2 to 7 take a subtitle from elementaryNames at i - 2 (i = 4 gives e_3), items 8 to 10
    // from secondaryNames at i - 8 (i = 9 gives s_2), item 11 gets kanji_a, and the rest have
    // none.
    for (i in titles.indices) {
      val item = when (i) {
        in 2..7 -> ResideMenuItem(this, icons[i], titles[i], elementaryNames[i - 2])
        in 8..10 -> ResideMenuItem(this, icons[i], titles[i], secondaryNames[i - 8])
        11 -> ResideMenuItem(this, icons[i], titles[i], R.string.kanji_a)
        else -> ResideMenuItem(this, icons[i], titles[i])
      }
      item.setFont(robotoMedium)
      item.setOnClickListener(this@MainActivity)
      mResideMenu.addMenuItem(item, 0)
    }
  }

  override fun initData() {
    // A null event or a null name is ignored, as is any name not listed; the kanji detail case
    // casts data to Kanji and throws if it is anything else.
    viewModel.events.observe(this, Observer<Event> {
      val event = it?.name ?: return@Observer
      when (event) {
        "Event_Start_Kanji_Detail_Activity" -> openKanjiDetail(it.data as Kanji)
        "Show_Event_Practice_Menu" -> showPracticeMenu()
        "Event_Show_Rate_Dialog" -> showRateDialog()
      }
    })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the settings request with RESULT_OK is handled; a missing Intent or extra yields null,
    // which is passed to onLevelSelected unchanged.
    if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
      val settingData = data?.getParcelableExtra<SettingData>("SettingData")
      viewModel.onLevelSelected(settingData)
    }
  }

  override fun onBackPressed() {
    // When mResideMenu.isOpened() is true, back calls mResideMenu.closeMenu() and the activity
    // stays. Otherwise the dialog decides whether super.onBackPressed runs.
    if (mResideMenu.isOpened()) {
      mResideMenu.closeMenu()
    } else {
      showLogoutDialog()
    }
  }

  /**
   * Only ResideMenuItem views act; the menu is told to close at once, and the navigation is posted
   * 200 ms later on a Handler bound to the current thread's looper.
   */
  override fun onClick(view: View) {
    if (view is ResideMenuItem) {
      mResideMenu.closeMenu()

      Handler().postDelayed({
        when (view.title) {
          R.string.search -> openSearch()
          R.string.radical -> openRadical()
          // Level numbers run in menu order: elementary 1 to 6 map to 1 to 6, secondary 1 to 3 to
          // 7 to 9 (secondary_2 starts level 8), and advanced to 10.
          R.string.elementary_1 -> startLearning(1)
          R.string.elementary_2 -> startLearning(2)
          R.string.elementary_3 -> startLearning(3)
          R.string.elementary_4 -> startLearning(4)
          R.string.elementary_5 -> startLearning(5)
          R.string.elementary_6 -> startLearning(6)
          R.string.secondary_1 -> startLearning(7)
          R.string.secondary_2 -> startLearning(8)
          R.string.secondary_3 -> startLearning(9)
          R.string.advanced -> startLearning(10)
          R.string.marked_sentences -> openSentences()
          R.string.marked_vocabulary -> openVocabulary()
          R.string.marked_kanji -> openMarked()
          R.string.setting -> {
            openSettings()
          }
        }
      }, 200)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.main_menu, menu)
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Search is opened for the search action, but the result still comes from super, so the item is
   * not reported as consumed here.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_start_search_activity) {
      openSearch()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Yes calls super.onBackPressed, which is the base behavior and skips this class's override, so
   * the dialog doesn't come back; No just cancels the dialog.
   */
  private fun showLogoutDialog() {
    val dialog: AlertDialog = AlertDialog.Builder(this)
        .setMessage(R.string.message_log_out_ask)
        .setPositiveButton(R.string.yes) { _, _ -> super.onBackPressed() }
        .setNegativeButton(R.string.no, DialogCancelListener)
        .create()

    dialog.show()
    // The message view is looked up only after show(), once the dialog's content exists; a null
    // result would throw on the TextView cast.
    val textView = dialog.findViewById<View>(android.R.id.message) as TextView
    textView.typeface = ResourcesCompat.getFont(this, R.font.roboto_regular)
  }

  /**
   * A single shared listener instance, since it holds no state and only cancels whichever dialog
   * calls it.
   */
  private object DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
  }

  /**
   * The dialog cannot be dismissed with back or an outside tap, so one of its three buttons has to
   * be chosen; Rate and No thanks both call markRateDialogShown, while Later calls
   * dismissRateDialog.
   */
  private fun showRateDialog() {
    val dialog = AlertDialog.Builder(this)
        .setTitle(R.string.rate_app)
        .setMessage(R.string.rate_app_content)
        .setPositiveButton(getString(R.string.rate)) { _, _ ->
          presenter.markRateDialogShown()
          openMarket()
        }
        .setNegativeButton(getString(R.string.later)) { _, _ ->
          presenter.dismissRateDialog()
        }
        .setNeutralButton(getString(R.string.no_thanks)) { _, _ ->
          presenter.markRateDialogShown()
        }
        .setCancelable(false)
        .create()

    dialog.show()
    val textView = dialog.findViewById<View>(android.R.id.message) as TextView
    textView.typeface = ResourcesCompat.getFont(this, R.font.roboto_regular)
  }

  private fun openMarket() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
  }
}

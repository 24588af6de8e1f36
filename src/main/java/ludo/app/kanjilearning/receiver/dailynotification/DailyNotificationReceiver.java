/*
 * Posts a kanji notification when a broadcast arrives, but only if the app is in the background, a
 * user level is set and the daily notification is on. onReceive drives one RxJava chain: the
 * stored level becomes an id array in KanjiIdsMapper, getKanjiByGrades loads the matching kanji,
 * RandomKanjiPicker picks one, and showNotification builds a notification that opens that kanji's
 * detail screen. Each value the level observable emits yields one notification. Errors anywhere in
 * the chain go to SafetyErrorLogger. Both repositories are field-injected and must be set before
 * onReceive runs.
 */
package ludo.app.kanjilearning.receiver.dailynotification;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.receiver.BaseReceiver;
import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class DailyNotificationReceiver extends BaseReceiver {
    public static final Companion companion = new Companion(null);

    @SuppressLint("NewApi")
    private final void showNotification(Context context, Kanji kanji) {
        Intent intent = new Intent(context, KanjiDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(
            "ExtrasArguments",
            KanjiDetailActivity.Factory.newBundle(
                kanji,
                false,
                true
            )
        );
        // Kanji with identical meaning text share a notification id, so a later one replaces
        // the earlier one instead of stacking. The id is also the request code, so that a later
        // reminder does not get back an earlier one's pending intent; FLAG_ONE_SHOT sends it once.
        int notificationId = kanji.getMeaningText().hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        );
        // The sound is set explicitly as well as through DEFAULT_ALL below.
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The collapsed view shows only the kanji; the expanded view below also shows its radicals
        // and meaning.
        RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(),
                                                       R.layout.layout_daily_kanij_data_notification_small);
        smallRemoteViews.setTextViewText(R.id.tv_kanji, kanji.getKanjiText());

        RemoteViews largeRemoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_daily_kanij_data_notification
        );
        largeRemoteViews.setTextViewText(R.id.tv_kanji, kanji.getKanjiText());
        largeRemoteViews.setTextViewText(R.id.tv_radicals, kanji.getRadicalsText());
        largeRemoteViews.setTextViewText(R.id.tv_meaning, kanji.getMeaningText());

        // The channel id must match the one the channel is created with further down; on Android O
        // and later a notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context,
                "KanjiLearning"
        );
        notificationBuilder
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setCustomContentView((RemoteViews) smallRemoteViews)
                .setCustomBigContentView(largeRemoteViews);

        // On API 21 to 23 the white launcher icon is used with the primary colour as its tint;
        // every other version gets the regular launcher icon.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_white);
            notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        // Runs on every notification; creating a channel whose id already exists does not add a
        // second one. From Android O the channel's IMPORTANCE_DEFAULT decides how the notification
        // is presented, and PRIORITY_MAX on the builder only applies to earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("KanjiLearning",
                                                                  context.getString(R.string.app_name),
                                                                  NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if(notificationManager != null) {
            // Posting with an id already on screen replaces that notification.
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * True only when the app is not visible, a user level is set and the daily notification is on.
     */
    private final boolean shouldNotify() {
        return !appRepository.isApplicationVisible() && appRepository.getUserLevel() != 0 && appRepository
                .isDailyNotificationEnabled();
    }

    /**
     * Throws UninitializedPropertyAccessException, with the property name in its message, if
     * injection has not yet set the field. The flatMap step reaches the repository through this
     * getter.
     */
    public final KanjiRepository getKanjiRepository() {
        KanjiRepository kanjiRepository = this.kanjiRepository;
        if (kanjiRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKanjiRepository");
        }
        return kanjiRepository;
    }

    @Inject
    public AppRepository appRepository;

    @Inject
    public KanjiRepository kanjiRepository;

    public DailyNotificationReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Returns before anything is subscribed, so no kanji are loaded when the checks fail.
        if (!shouldNotify()) return;

        // A level outside 1 to 3 makes KanjiIdsMapper return null, which RxJava 2 turns into a
        // NullPointerException sent to SafetyErrorLogger, so no notification is shown.
        appRepository.observeUserLevel()
                .map(KanjiIdsMapper.INSTANCE)
                .flatMap(new Function<int[], Observable>() {
                    @Override
                    public final Observable apply(int[] it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return getKanjiRepository().getKanjiByGrades(it);
                    }
                })
                .map(RandomKanjiPicker.INSTANCE)
                .subscribe(new Consumer<Kanji>() {
                    @Override
                    public final void accept(Kanji it) {
                        showNotification(context, it);
                    }
                }, new SafetyErrorLogger());
    }

    /**
     * Holds no members; the public constructor takes the marker argument and only calls the
     * private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Picks a uniformly random element, for example an index from 0 to 4 in a five-item list. An
     * empty list makes nextInt(0) throw IllegalArgumentException, which reaches the error consumer
     * instead of a notification.
     */
    static final class RandomKanjiPicker<T, R> implements Function {

        public static final RandomKanjiPicker INSTANCE = new RandomKanjiPicker<>();

        @Override
        public Object apply(Object obj) {
            return pickRandom((List) obj);
        }

        public final Kanji pickRandom(List<Kanji> list) {
            Intrinsics.checkParameterIsNotNull(list, "it");
            return list.get(new Random().nextInt(list.size()));
        }
    }

    // Maps the stored setting to the ids passed to the kanji lookup; other values give null.
    static final class KanjiIdsMapper<T, R> implements Function {

        public static final KanjiIdsMapper INSTANCE = new KanjiIdsMapper<>();

        @Override
        public Object apply(Object obj) {
            return idsForSlot((Integer) obj);
        }

        /**
         * For example, level 2 gives {7, 8, 9}, and that array goes unchanged to getKanjiByGrades.
         */
        public final int[] idsForSlot(Integer it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            if (it == 1) {
                return new int[]{1, 2, 3, 4, 5, 6};
            } else if (it == 2) {
                return new int[]{7, 8, 9};
            } else if (it == 3) {
                return new int[]{10};
            }

            return null;
        }
    }
}

/*
 * Answers the user level for the marked screen by asking AppRepository, and MarkedViewModel turns
 * levels 1 to 3 into the tab it selects.
 */
package ludo.app.kanjilearning.feature.marked;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;

public final class MarkedInteractorImpl extends MarkedContract.MarkedInteractor {

    private final AppRepository repository;

    @Inject
    public MarkedInteractorImpl(AppRepository mAppRepository) {
        super();
        // A null repository fails here with an exception instead of later in getUserLevel.
        Intrinsics.checkParameterIsNotNull(mAppRepository, "mAppRepository");
        this.repository = mAppRepository;
    }

    @Override
    public int getUserLevel() {
        return this.repository.getUserLevel();
    }
}

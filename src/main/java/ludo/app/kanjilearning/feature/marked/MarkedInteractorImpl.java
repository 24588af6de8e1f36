package ludo.app.kanjilearning.feature.marked;

import b.d.b.i;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;

public final class MarkedInteractorImpl extends MarkedContract.MarkedInteractor {

    private final AppRepository repository;

    @Inject
    public MarkedInteractorImpl(AppRepository mAppRepository) {
        super();
        i.b(mAppRepository, "mAppRepository");
        this.repository = mAppRepository;
    }

    @Override
    public int getMarkedCount() {
        return this.repository.getCount();
    }
}

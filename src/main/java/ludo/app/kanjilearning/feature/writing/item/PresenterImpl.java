/*
 * Concrete writing presenter; it adds nothing to the inherited view attachment and subscription
 * disposal.
 */
package ludo.app.kanjilearning.feature.writing.item;

public class PresenterImpl extends WritingContract.Presenter {
}

/*
 * Builds and tracks a multiple-choice kanji quiz. generateQuestions takes a test list and a full
 * list from KanjiData, strips the test kanji out of the full list and shuffles the test list. For
 * each test kanji it then draws four distinct choices from the remaining pool and puts the right
 * answer in a random slot. Test type 1 shows a kanji and asks for its meaning; type 2 shows a
 * meaning and asks for its kanji. loadQuestions instead restores questions prepared elsewhere.
 * markCorrect and markWrong record kanji by their position in the shuffled list, which matches
 * question order because questions are built in that order.
 */
package ludo.app.kanjilearning.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Quiz extends BaseModel {

    private List<QuizQuestion> questions = new ArrayList<QuizQuestion>();
    /**
     * These three are typed Object but only ever hold ArrayList<Kanji>; every use casts them back
     * to List<Kanji>.
     */
    private Object selectedAnswers = new ArrayList<Kanji>();
    private Object wrongAnswers = new ArrayList<Kanji>();
    private Object shuffledKanji = new ArrayList<Kanji>();

    // pick four distinct random indices below listSize
    private List<Integer> generateQuestion(Random rand, int listSize){
        List<Integer> randomKanji = new ArrayList<>();
        int index;
        index = rand.nextInt(listSize);
        randomKanji.add(index);
        // Stops only once four distinct indices are found, so listSize must be at least 4. The
        // first index needs no duplicate check because the list is still empty.
        while(randomKanji.size() < 4){
            index = rand.nextInt(listSize);
            boolean unique = true;
            for (int i : randomKanji) {
                if (i == index) {
                    unique = false;
                    break;
                }
            }
            if(unique) {
                randomKanji.add(index);
            }
        }
        return randomKanji;
    }

    // load prepared questions
    public void loadQuestions(List<QuizQuestion> questions, Object shuffledKanji) {
        // Refills the existing lists in place rather than reassigning them, so references handed
        // out earlier by the getters see the new contents.
        this.questions.clear();
        this.questions.addAll(questions);
        ((List<Kanji>)this.shuffledKanji).clear();
        ((List<Kanji>)this.shuffledKanji).addAll((List<Kanji>)shuffledKanji);
    }

    // generate questions
    public void generateQuestions(TestExtra testExtra, KanjiData kanjiData) {
        List<Kanji> tmpTestList = kanjiData.getTestList(), tmpFullList = kanjiData.getFullList();

        // remove test questions from full list
        for (Kanji k1: tmpTestList) {
            // The iterator's remove deletes entries during traversal. Every full-list entry whose
            // code equals a test kanji's code is removed, so the choice pool holds only other
            // kanji.
            for (Iterator<Kanji> iterK2 = tmpFullList.iterator(); iterK2.hasNext();) {
                Kanji k2 = iterK2.next();
                if (k1.getCode() == k2.getCode())
                    iterK2.remove();
            }
        }

        // shuffle test list
        Collections.shuffle(tmpTestList);
        // save shuffled test kanji list
        shuffledKanji = new ArrayList<Kanji>(tmpTestList);

        // Size of the pool after removal; generateQuestion draws its indices below this value.
        int listSize = tmpFullList.size();
        Random rand = new Random();

        // Questions are appended to any existing ones, not substituted for them. Test types other
        // than 1 and 2 add no questions.
        if(testExtra.getTestType() == 1) { // usual test mode
            for (Kanji kanji : tmpTestList) {
                QuizQuestion qq = new QuizQuestion();
                qq.setKanji(kanji.getKanjiText());
                qq.setReading(kanji.getMeaningText());
                qq.setCorrectIndex(kanji.getCode());

                List<QuizQuestion.QuizChoice> choices = new ArrayList<>();
                boolean contains = false;
                List<Integer> randomKanji = generateQuestion(rand, listSize);
                for(int i = 0; i < randomKanji.size(); ++i){
                    Kanji k = tmpFullList.get(randomKanji.get(i));
                    QuizQuestion.QuizChoice qc = new QuizQuestion.QuizChoice();
                    qc.setChoiceText(k.getMeaningText());
                    qc.setChoiceId(k.getCode());
                    choices.add(qc);

                    // selectedIndex records which slot in choices holds the right answer.
                    if(kanji.getCode() == k.getCode()){
                        qq.setSelectedIndex(i);
                        contains = true;
                    }
                }
                if(!contains) {
                    QuizQuestion.QuizChoice qc = new QuizQuestion.QuizChoice();
                    qc.setChoiceText(kanji.getMeaningText());
                    qc.setChoiceId(kanji.getCode());
                    // When the draw missed the right answer, a random one of the four slots is
                    // overwritten with it. For example, idx 2 replaces the third drawn kanji, so
                    // there are still four choices.
                    int idx = rand.nextInt(4);
                    choices.set(idx, qc);
                    qq.setSelectedIndex(idx);
                }

                qq.setChoices(choices);
                questions.add(qq);
            }
        }
        else if(testExtra.getTestType() == 2) { // inverse test mode
            // Works the same as type 1 with prompt and choices swapped: the meaning is shown and
            // the choices carry kanji text.
            for (Kanji kanji : tmpTestList) {
                QuizQuestion qq = new QuizQuestion();
                qq.setKanji(kanji.getMeaningText());
                qq.setReading(kanji.getKanjiText());
                qq.setCorrectIndex(kanji.getCode());

                List<QuizQuestion.QuizChoice> choices = new ArrayList<>();
                boolean contains = false;
                List<Integer> randomKanji = generateQuestion(rand, listSize);
                for(int i = 0; i < randomKanji.size(); ++i){
                    Kanji k = tmpFullList.get(randomKanji.get(i));
                    QuizQuestion.QuizChoice qc = new QuizQuestion.QuizChoice();
                    qc.setChoiceText(k.getKanjiText());
                    qc.setChoiceId(k.getCode());
                    choices.add(qc);

                    if(kanji.getCode() == k.getCode()){
                        qq.setSelectedIndex(i);
                        contains = true;
                    }
                }
                if(!contains) {
                    QuizQuestion.QuizChoice qc = new QuizQuestion.QuizChoice();
                    qc.setChoiceText(kanji.getKanjiText());
                    qc.setChoiceId(kanji.getCode());
                    int idx = rand.nextInt(4);
                    choices.set(idx, qc);
                    qq.setSelectedIndex(idx);
                }

                qq.setChoices(choices);
                questions.add(qq);
            }
        }
    }

    // get all questions
    public List<QuizQuestion> getQuestions() {
        return questions;
    }

    // add correctly answered kanji
    public void markCorrect(int id) {
        ((List<Kanji>)selectedAnswers).add(((List<Kanji>)shuffledKanji).get(id));
    }

    // get number of questions
    public int getQuestionCount() {
        return questions.size();
    }

    // add wrongly answered kanji
    public void markWrong(int id) {
        ((List<Kanji>)wrongAnswers).add(((List<Kanji>)shuffledKanji).get(id));
    }

    // get correct answers
    public Object getCorrectAnswers() {
        // Returns the live list of kanji passed to markCorrect, in the order they were answered.
        return selectedAnswers;
    }

    // get wrong answers
    public Object getWrongAnswers() {
        return wrongAnswers;
    }

    // get shuffled kanji list
    public Object getShuffledKanji() {
        return shuffledKanji;
    }
}

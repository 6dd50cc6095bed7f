/*
 * Room entity for one stored question: its title, up to eight option texts, the encoded answer,
 * and the explanation and image fields. Room reads and writes the non-ignored fields through the
 * getters and setters. The option wrappers and the two state flags are @Ignore, so a row loaded
 * from the database starts with null wrappers and zero states until they are set. getOption1 to
 * getOption4 and getAnswerState are derived views over those unstored fields.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of the question table. answer holds the right option as 16/32/64/128 for A/B/C/D
 * (summed for multiple choice); questionType is 0 true/false, 1 single choice, 2 multiple choice.
 * The option wrappers and states are filled while answering and are not stored.
 */
@Entity(tableName = "question")
public class ExaminationItemViewModel {
    /**
     * Primary key without autoGenerate, so the id comes with the data and each row needs its own.
     */
    @PrimaryKey
    private int id;
    /**
     * Boxed Integer, like mediaType and questionType, so an empty column comes back as null rather
     * than 0; callers that unbox it must check for null first.
     */
    private Integer kemu;
    /**
     * Column names differ from the field names here; the strings must match the stored table
     * exactly, including the mixed case of knack_imgUrl_my.
     */
    @ColumnInfo(name = "media_type")
    private Integer mediaType;
    @ColumnInfo(name = "knack_imgUrl_my")
    private String knackImgUrlMy;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String optionF;
    private String optionG;
    private String optionH;
    /**
     * Held as the text of the bit sum: with the values given above, a multiple-choice answer of A
     * and C is 16 + 64 = 80, and a single choice of B is 32.
     */
    private String answer;
    private String questionTitle;
    private String explanation;
    private String image;
    private String imageUrl;
    private Integer questionType;

    /**
     * Wrappers are built for each answering session and never reach the database.
     */
    @Ignore private QuestionOption questionOptionA;
    @Ignore private QuestionOption questionOptionB;
    @Ignore private QuestionOption questionOptionC;
    @Ignore private QuestionOption questionOptionD;
    @Ignore private QuestionOption questionOptionE;
    @Ignore private QuestionOption questionOptionF;
    @Ignore private QuestionOption questionOptionG;
    @Ignore private QuestionOption questionOptionH;
    /**
     * getAnswerState ORs these two flags, so correctState 0 with errorState 1 gives 1, and both 0
     * means the question is unanswered.
     */
    @Ignore private int correctState;
    @Ignore private int errorState;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public Integer getKemu() { return kemu; }
    public void setKemu(Integer kemu) { this.kemu = kemu; }
    public Integer getMediaType() { return mediaType; }
    public void setMediaType(Integer mediaType) { this.mediaType = mediaType; }
    public String getKnackImgUrlMy() { return knackImgUrlMy; }
    public void setKnackImgUrlMy(String knackImgUrlMy) { this.knackImgUrlMy = knackImgUrlMy; }
    @Nullable public String getOptionA() { return optionA; }
    public void setOptionA(String optionA) { this.optionA = optionA; }
    @Nullable public String getOptionB() { return optionB; }
    public void setOptionB(String optionB) { this.optionB = optionB; }
    @Nullable public String getOptionC() { return optionC; }
    public void setOptionC(String optionC) { this.optionC = optionC; }
    @Nullable public String getOptionD() { return optionD; }
    public void setOptionD(String optionD) { this.optionD = optionD; }
    @Nullable public String getOptionE() { return optionE; }
    public void setOptionE(String optionE) { this.optionE = optionE; }
    @Nullable public String getOptionF() { return optionF; }
    public void setOptionF(String optionF) { this.optionF = optionF; }
    @Nullable public String getOptionG() { return optionG; }
    public void setOptionG(String optionG) { this.optionG = optionG; }
    @Nullable public String getOptionH() { return optionH; }
    public void setOptionH(String optionH) { this.optionH = optionH; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getQuestionTitle() { return questionTitle; }
    public void setQuestionTitle(String questionTitle) { this.questionTitle = questionTitle; }
    public String getExplanation() { return explanation; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Integer getQuestionType() { return questionType; }
    public void setQuestionType(Integer questionType) { this.questionType = questionType; }

    /**
     * Each wrapper getter returns null until its setter has run, so callers must check for null
     * before use.
     */
    public QuestionOption getQuestionOptionA() { return questionOptionA; }
    public void setQuestionOptionA(QuestionOption option) { this.questionOptionA = option; }
    public QuestionOption getQuestionOptionB() { return questionOptionB; }
    public void setQuestionOptionB(QuestionOption option) { this.questionOptionB = option; }
    public QuestionOption getQuestionOptionC() { return questionOptionC; }
    public void setQuestionOptionC(QuestionOption option) { this.questionOptionC = option; }
    public QuestionOption getQuestionOptionD() { return questionOptionD; }
    public void setQuestionOptionD(QuestionOption option) { this.questionOptionD = option; }
    public QuestionOption getQuestionOptionE() { return questionOptionE; }
    public void setQuestionOptionE(QuestionOption option) { this.questionOptionE = option; }
    public QuestionOption getQuestionOptionF() { return questionOptionF; }
    public void setQuestionOptionF(QuestionOption option) { this.questionOptionF = option; }
    public QuestionOption getQuestionOptionG() { return questionOptionG; }
    public void setQuestionOptionG(QuestionOption option) { this.questionOptionG = option; }
    public QuestionOption getQuestionOptionH() { return questionOptionH; }
    public void setQuestionOptionH(QuestionOption option) { this.questionOptionH = option; }

    /** The four answer rows of the question page show options A to D. */
    public QuestionOption getOption1() { return questionOptionA; }
    public QuestionOption getOption2() { return questionOptionB; }
    public QuestionOption getOption3() { return questionOptionC; }
    /**
     * Options E to H have no numbered accessor; reach them through getQuestionOptionE to
     * getQuestionOptionH.
     */
    public QuestionOption getOption4() { return questionOptionD; }

    public int getCorrectState() { return correctState; }
    public void setCorrectState(int correctState) { this.correctState = correctState; }
    public int getErrorState() { return errorState; }
    public void setErrorState(int errorState) { this.errorState = errorState; }

    /** Non-zero once the question has been answered, rightly or wrongly. */
    public int getAnswerState() { return correctState | errorState; }

    /**
     * Never null, because concatenation prints null fields as "null"; id 12, type 1, title "Q" and
     * answer "32" give "12 [1] Q answer=32".
     */
    @NonNull
    public String getQuestionInfo() {
        return id + " [" + questionType + "] " + questionTitle + " answer=" + answer;
    }
}

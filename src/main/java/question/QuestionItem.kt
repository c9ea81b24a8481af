/*
 * One question paired with its answer, shown as one list row.
 */
package question

class QuestionItem(val question: String, val answer: String)

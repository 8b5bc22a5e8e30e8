/*
 * Settings for three selectors, each with a current value and a pool `now`; the letter and
 * syllable selectors also keep a comma-joined `path` of all candidates, while words take theirs
 * from WordCategory. Child stores instances as JSON, so field names and types fix that stored
 * format.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

data class Options(val letterOptions: LetterOptions,
                   val partWordOptions: PartWordOptions,
                   val wordOptions: WordOptions,
                   var useLaudWord:Boolean,
                   var useFilterByPartWord:Boolean) {

    /** параметры выбора части слова */
    class PartWordOptions(var current: String?,
                          var now: List<String>,
                          var path: String) {
        /** путь в виде массива */
        fun getPathList(): List<String> {
            // An empty path gives a one-element list holding an empty string, not an empty list.
            return path.split(",")
        }

        /** обновление текущего значения, с удалением его из списка подстановок */
        fun updateCurrent(item: String) {
            // Removes every copy of item from the pool and makes it current; the previous current
            // is not put back. Example: now [МА, МУ], item МУ gives now [МА], current МУ.
            if (now.contains(item)) {
                now = now.filter {
                    it != item
                }
            }
            this.current = item
        }
    }

    /** параметры данные для букв для слова */
    class LetterOptions(var now: List<String>,
                        var path: String,
                        var current: String?) {

        /** путь в виде массива */
        fun getPathList(): List<String> {
            return path.split(",")
        }

        /** обновление текущего значения, с удалением его из списка подстановок */
        fun updateCurrent(selected: String?) {
            // Same as the syllable version, but selected may be null, which leaves the pool as it
            // is and clears current.
            if (now.contains(selected)) {
                now = now.filter {
                    it != selected
                }
            }
            this.current = selected
        }
    }

    /** параметры выбора данных для слова */
    class WordOptions(var current: WordCategory?,
                      var now: List<WordCategory>,
                      var displayAccent:Boolean) {
        /** все категории слов */
        fun getPatch(): List<WordCategory> {
            // All enum constants in declaration order, regardless of what is in now.
            return WordCategory.values().toList()
        }
    }

    companion object {
        fun defaultOptions(): Options {
            // Defaults: the letter pool is the first eight entries of getPatchLetter with the
            // ninth as current; the syllable current ВА is not in its pool.
            return Options(
                letterOptions = Options.LetterOptions(
                    now = listOf("А", "а", "У", "М", "С", "О", "Х", "Р"),
                    path = LetterUtils.getPatchLetter().joinToString(","),
                    current = "Ш"
                ),
                partWordOptions = Options.PartWordOptions(
                    current = "ВА",
                    now = listOf(
                        "МА", "МУ", "МО", "Ма",
                        "СА", "Са", "СУ", "СО",
                        "Ха", "ХА", "ХУ", "ХО",
                        "Ра", "РА", "РУ", "РО"
                    ),
                    path = LetterUtils.getPatchPartWord()
                ),
                wordOptions = Options.WordOptions(
                    current = WordCategory._3,
                    now = listOf(WordCategory._1, WordCategory._2),
                    displayAccent = false
                ),
                useLaudWord = true,
                useFilterByPartWord = true
            )
        }
    }
}

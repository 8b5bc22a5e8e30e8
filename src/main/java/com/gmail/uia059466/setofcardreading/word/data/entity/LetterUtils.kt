/*
 * Supplies the candidate pools for the letter and syllable selectors: a list of single letters and
 * one comma-separated syllable string. Both are rebuilt on every call, and Options.defaultOptions
 * uses them as path values.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

class LetterUtils {
    companion object {
        /**
         * Returns 37 entries in a fixed order. defaultOptions joins them with commas, takes the
         * first eight (А through Р) as the starting pool and the ninth, Ш, as current, so
         * inserting or reordering entries shifts those defaults.
         */
        fun getPatchLetter(): MutableList<String> {

            // A new list each call, so a caller may change it without affecting later calls.
            val patchLetter = mutableListOf<String>()

            patchLetter.add("А")
            patchLetter.add("а")

            patchLetter.add("У")
            patchLetter.add("М")
            patchLetter.add("С")
            patchLetter.add("О")

            patchLetter.add("Х")
            patchLetter.add("Р")
            patchLetter.add("Ш")
            patchLetter.add("Ы")
            patchLetter.add("Л")
            patchLetter.add("Н")
            patchLetter.add("К")
            patchLetter.add("Т")
            patchLetter.add("И")
            patchLetter.add("П")
            patchLetter.add("З")
            patchLetter.add("Й")
            patchLetter.add("Г")
            patchLetter.add("В")
            patchLetter.add("Д")
            patchLetter.add("Б")


            patchLetter.add("б")
            patchLetter.add("Ж")
            patchLetter.add("Е")
            patchLetter.add("е")
            patchLetter.add("Ь")
            patchLetter.add("Я")
            patchLetter.add("Ю")
            patchLetter.add("Ё")
            patchLetter.add("ё")
            patchLetter.add("Ч")
            patchLetter.add("Э")
            patchLetter.add("Ц")
            patchLetter.add("Ф")
            patchLetter.add("Щ")
            patchLetter.add("Ъ")

            return patchLetter
        }

        /**
         * Every chunk except the last ends with a comma, so splitting on commas yields no empty
         * entries; a trailing comma after the final chunk would add an empty string to the split
         * result.
         */
        fun getPatchPartWord(): String {
            var patchPartWord = ""
            patchPartWord += "Ба,Ва,Га,Да,Жа,За,Ка,Ла,Ма,На,Па,Ра,Са,Та,Фа,Ха,Ца,Ча,Ша,Ща,"
            patchPartWord += "Бе,Ве,Ге,Де,Же,Зе,Ке,Ле,Ме,Не,Пе,Ре,Се,Те,Фе,Хе,Це,Че,Ше,Ще,"
            patchPartWord += "Бё,Вё,Гё,Дё,Жё,Зё,Кё,Лё,Мё,Нё,Пё,Рё,Сё,Тё,Фё,Хё,Чё,Шё,Щё,"
            patchPartWord += "ба,бе,бё,би,бо,бу,бы,бэ,бю,бя,"
            patchPartWord += "БА,ВА,ГА,ДА,ЖА,ЗА,КА,ЛА,МА,НА,ПА,РА,СА,ТА,ФА,ХА,ЦА,ЧА,ША,ЩА,АЙ,"
            patchPartWord += "БЕ,ВЕ,ГЕ,ДЕ,ЖЕ,ЗЕ,КЕ,ЛЕ,МЕ,НЕ,ПЕ,РЕ,СЕ,ТЕ,ФЕ,ХЕ,ЦЕ,ЧЕ,ШЕ,ЩЕ,ЕЙ,"
            patchPartWord += "БЁ,ВЁ,ГЁ,ДЁ,ЖЁ,ЗЁ,КЁ,ЛЁ,МЁ,НЁ,ПЁ,РЁ,СЁ,ТЁ,ФЁ,ХЁ,ЧЁ,ШЁ,ЩЁ,"
            patchPartWord += "БИ,ВИ,ГИ,ДИ,ЖИ,ЗИ,КИ,ЛИ,МИ,НИ,ПИ,РИ,СИ,ТИ,ФИ,ХИ,ЦИ,ЧИ,ШИ,ЩИ,ИЙ,"
            patchPartWord += "БО,ВО,ГО,ДО,ЖО,ЗО,КО,ЛО,МО,НО,ПО,РО,СО,ТО,ФО,ХО,ЦО,ЧО,ШО,ЩО,ОЙ,"
            patchPartWord += "БУ,ВУ,ГУ,ДУ,ЖУ,ЗУ,КУ,ЛУ,МУ,НУ,ПУ,РУ,СУ,ТУ,ФУ,ХУ,ЦУ,ЧУ,ШУ,ЩУ,УЙ,"
            patchPartWord += "БЫ,ВЫ,ДЫ,ЗЫ,ЛЫ,МЫ,НЫ,ПЫ,РЫ,СЫ,ТЫ,ФЫ,ЦЫ,ЫЙ,"
            patchPartWord += "БЭ,ВЭ,ЛЭ,МЭ,НЭ,ПЭ,РЭ,СЭ,ТЭ,ХЭ,ЭЙ,"
            patchPartWord += "БЮ,ВЮ,ГЮ,ДЮ,ЖЮ,ЗЮ,ЛЮ,МЮ,НЮ,ПЮ,РЮ,СЮ,ТЮ,ФЮ,ШЮ,ЮЙ,"
            patchPartWord += "БЯ,ВЯ,ДЯ,ЗЯ,ЛЯ,МЯ,НЯ,ПЯ,РЯ,СЯ,ТЯ,ФЯ,ЯЙ,"
            patchPartWord += "БЬ,ВЬ,ГЬ,ДЬ,ЗЬ,КЬ,ЛЬ,МЬ,НЬ,ПЬ,РЬ,ТЬ,ЧЬ,ШЬ,СЬ"
            return patchPartWord
        }
    }
}

/*
 * Copies two server models into screen models, field by field. toWelfareSign maps every day of the
 * list; toDialogRecommend turns each nullable section into null or its screen form through ?.let,
 * maps prizeList without a null check, and hands storeRecommend to toStoreRecommend in the
 * neighbouring mapper. Arguments are positional, so their order must follow each constructor's
 * parameters.
 */
package app.mapper

import app.model2.DialogEvent
import app.model2.DialogEventList
import app.model2.DialogRecommendBanner
import app.model2.PaymentMessage
import app.model2.PrizeItem
import app.model2.WelfareSign
import app.model2.WelfareSignItem
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.domain.model.DialogRecommend

/**
 * The check-in week as the screens keep it, from the server's model (v1/sign.continued_list).
 */
fun WelfareSignModel.toWelfareSign() = WelfareSign(
    welfareList = welfareList.map {
        // Each day keeps its own date and status; an empty list gives an empty week.
        WelfareSignItem(it.signedDay, it.premium, it.finalPremium, it.status, it.iconUrl, it.inActivity, it.date)
    },
    bgCover = bgCover,
    todayPremium = todayPremium,
    tomorrowPremium = tomorrowPremium,
    todayDate = todayDate
)

/**
 * The dialog after a payment or a check-in (v1/sign.continued2), from the server's model.
 */
fun DialogRecommendModel.toDialogRecommend() = DialogRecommend(
    paymentMessage?.let { m -> PaymentMessage(m.code, m.desc, m.message, m.coin, m.premium, m.orderType, m.orderPrice) },
    banner?.let { b -> DialogRecommendBanner(b.url, b.title, b.imageUrl) },
    storeRecommend?.toStoreRecommend(),
    eventList?.let { list ->
        DialogEventList(list.name, list.eventList.map { e ->
            DialogEvent(
                e.prizeId, e.prizeName, e.prizeCondition, e.rewardValue, e.validDay, e.prizeStatus, e.desc,
                e.eventId, e.img
            )
        })
    },
    title, dialogTitle, buttonTitle, isOpen, landingUrl,
    prizeList.map { p -> PrizeItem(p.icon, p.number, p.type, p.validDay) }
)

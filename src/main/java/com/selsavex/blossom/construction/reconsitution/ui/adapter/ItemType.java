/*
 * Fixed integer view types used by the adapters. Header keys start at 1000000 and footer keys at
 * 2000000, while the item kinds are numbered 1 to 28, far below both, so a data type cannot
 * collide with a header or footer key.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter;

public interface ItemType {
    int ITEM_TYPE_HEADER = 1000000;
    int ITEM_TYPE_FOOTER = 2000000;

    int PhotoAuditLayoutItem = 1;
    int SystemMsgLayoutItem = 2;
    int ComplaintLayoutItem = 3;
    int DelayBillRecordLayoutItem = 4;
    int DelayBillApplyListLayoutItem = 5;
    int ProjectLayoutItem = 6;
    int CheckInstallBillLayoutItem = 7;
    int CheckInstallListLayoutItem = 8;
    int BillingCollectionListLayoutItem = 9;
    int IssueRectificationListLayoutItem = 10;
    int ContractLayoutItem = 11;
    int FundLayoutItem = 12;
    int ConstractPriceType1 = 13;
    int ConstractPriceType2 = 14;
    int ConstractPriceType3 = 15;
    int PriceItem1 = 16;
    int PriceItem2 = 17;
    int PriceItem3 = 18;

    int ProjectSimpleLayoutItem = 19;

    int ProjectDetailActivity_1 = 20;
    int ProjectDetailActivity_2 = 21;

    int ReplyLayoutItem1 = 22;
    int ReplyLayoutItem2 = 23;
    int InteractionDetailActivity = 24;

    int RecitificationItem = 25;
    int FixedLayoutItem1 = 26;
    int FixedLayoutItem2 = 27;
    int AcceptanceCompletePhoneItem = 28;


}

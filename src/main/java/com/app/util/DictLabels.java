package com.app.util;

/**
 * Dictionary label helper class
 */
public class DictLabels {
    
    /**
     * Get enrollment status label
     * @param status status code
     * @return status label
     */
    public static String reportWindowLabel(int status) {
        String reportWindowLabel = "";
        switch (status) {
            case 0: // Full
                reportWindowLabel = "已满";
                break;
            case 1: // Open for enrollment
                reportWindowLabel = "可报名";
                break;
            case 2: // Registered
                reportWindowLabel = "已报名";
                break;
            case 3: // Not started
                reportWindowLabel = "报名时间未开始";
                break;
            case 4: // Ended
                reportWindowLabel = "报名时间已结束";
                break;
        }
        return reportWindowLabel;
    }

    /**
     * Get satisfaction label
     * @param acceptanceSatisfaction satisfaction code
     * @return satisfaction label
     */
    public static String satisfactionLabel(String acceptanceSatisfaction) {
        String acceptanceSatisfactionLabel = "";
        switch (acceptanceSatisfaction) {
            case "1": // Very Satisfied
                acceptanceSatisfactionLabel = "非常满意";
                break;
            case "2": // Satisfied
                acceptanceSatisfactionLabel = "满意";
                break;
            case "3": // Average
                acceptanceSatisfactionLabel = "一般";
                break;
            case "4": // Dissatisfied
                acceptanceSatisfactionLabel = "不满意";
                break;
            case "5": // Other
                acceptanceSatisfactionLabel = "其他";
                break;
        }
        return acceptanceSatisfactionLabel;
    }

    /**
     * Get message type label
     * @param messageType message type
     * @return message type label
     */
    public static String messageTypeLabel(int messageType) {
        String messageTypeLabel = "";
        switch (messageType) {
            case 1: // System Message
                messageTypeLabel = "系统消息";
                break;
            case 2: // Order Message
                messageTypeLabel = "订单消息";
                break;
            case 3: // Reply Message
                messageTypeLabel = "新的回复";
                break;
            case 4: // Reminder Message
                messageTypeLabel = "提醒消息";
                break;
            case 5: // Authorization Message
                messageTypeLabel = "授权消息";
                break;
        }
        return messageTypeLabel;
    }

    /**
     * Get payment channel
     * @param payChannel channel code
     * @return channel label
     */
    public static String payChannelLabel(int payChannel) {
        String payChannelLabel = "";
        switch (payChannel) {
            case 1: // Alipay
                payChannelLabel = "支付宝";
                break;
            case 2: // WeChat
                payChannelLabel = "微信";
                break;
            case 3: // Balance Payment
                payChannelLabel = "余额付款";
                break;
        }
        return payChannelLabel;
    }

    /**
     * Get handling status label
     * @param handleStatus handling status code
     * @return handling status label
     */
    public static String handleStatusLabel(String handleStatus) {
        String handleLabel = "";
        switch (handleStatus) {
            case "1": // Unprocessed
                handleLabel = "未处理";
                break;
            case "2": // Processing
                handleLabel = "处理中";
                break;
            case "3": // Processed
                handleLabel = "已处理";
                break;
        }
        return handleLabel;
    }
    
    /**
     * Get payment status label
     * @param payStatus payment status code
     * @return payment status label
     */
    public static String payStatusLabel(int payStatus) {
        String payStatusLabel = "";
        switch (payStatus) {
            case 1: // Not Paid
                payStatusLabel = "未付款";
                break;
            case 2: // Paid
                payStatusLabel = "已付款";
                break;
            case 3: // Completed
                payStatusLabel = "已完成";
                break;
            case 4: // Cancelled
                payStatusLabel = "已取消";
            case 5: // Cancelled
                payStatusLabel = "已取消";
                break;
            case 6: // Refunded
                payStatusLabel = "已退款";
                break;
            case 7: // Partially Refunded
                payStatusLabel = "已部分退款";
                break;
        }
        return payStatusLabel;
    }
}

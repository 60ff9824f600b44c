package events

class ReferralHistoryOpenEvent

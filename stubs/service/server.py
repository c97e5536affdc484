#!/usr/bin/env python3
# Stand-in for the app's web service, written for this project: the real service can't be had
# here. It answers every path of database/NetworkingService from the JSON files in data/, keeps
# posted comments and replies in memory, and on the same port serves a plain PNG per person
# (/api/person/image/{id}) and collects analytics events POSTed under /analytics/ (read back with
# GET /analytics/events). Python 3 standard library only; binds to 127.0.0.1.
#
#   python3 stubs/service/server.py [port]      (or STUB_SERVICE_PORT; default 8089)
#
# Paths may carry the base URL's "/ws" prefix or not. Dates in from/to are yyyy-MM-dd (UTC days).

import json
import os
import struct
import sys
import threading
import time
import zlib
from datetime import date, datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


NEWS = load("news.json")
EVENTS = load("events.json")
MENSAS = load("mensas.json")
PEOPLE = load("people.json")
REPORTS = load("reports.json")

# Keys of the list items; the detail objects carry every key of the stored record.
NEWS_KEYS = ("newsId", "title", "authors", "published", "description", "thumbnail", "bigPicture",
             "picture", "overviewImage", "overviewImageDescription", "category", "tags",
             "commentCount", "externalUrl", "hasComments")
EVENT_KEYS = ("category", "date", "eventId", "location", "time", "title", "status", "hinweis",
              "type", "headerImageUrl", "headerImageType", "speaker", "area", "note")

lock = threading.Lock()
comments = {int(k): v for k, v in NEWS["comments"].items()}
next_comment = [sum(len(v) for v in comments.values()) + 1]
analytics = []


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def pick(record, keys):
    return {k: record[k] for k in keys if k in record}


def find(records, key, value):
    for r in records:
        if str(r[key]) == value:
            return r
    raise HttpError(404, "unknown id " + value)


def comment_count(news_id):
    return sum(1 + len(c["replies"]) for c in comments.get(news_id, []))


def news_with_count(item, keys=None):
    item = dict(pick(item, keys) if keys else item)
    item["commentCount"] = comment_count(item["newsId"])
    return item


def split_list(value):
    return [v for v in value.split(",") if v]


def day(value, name):
    if not value:
        return None
    try:
        return date.fromisoformat(value)
    except ValueError:
        raise HttpError(400, "bad date in " + name + ": " + value)


def events_matching(query, exhibitions):
    # Location ids select by the location's name; from/to keep events whose time overlaps the days.
    names = {l["id"]: l["name"] for l in EVENTS["filter"]["locations"]}
    wanted = {names.get(i) for i in split_list(query.get("locations", ""))}
    start = day(query.get("from", ""), "from")
    end = day(query.get("to", ""), "to")
    millis = lambda d: int(datetime(d.year, d.month, d.day, tzinfo=timezone.utc).timestamp() * 1000)
    result = []
    for e in EVENTS["events"]:
        if bool(e["category"]["isExhibition"]) != exhibitions:
            continue
        if wanted and e.get("location") not in wanted:
            continue
        if start and e.get("calendarEnd", 0) < millis(start):
            continue
        if end and e.get("calendarStart", 0) >= millis(end + timedelta(days=1)):
            continue
        result.append(pick(e, EVENT_KEYS))
    return result


def search_events(text):
    text = text.strip().lower()
    if not text:
        return []
    fields = ("title", "speaker", "location", "area", "type")
    return [pick(e, EVENT_KEYS) for e in EVENTS["events"]
            if any(text in (e.get(f) or "").lower() for f in fields)]


def search_people(text):
    words = text.lower().split()
    if not words:
        return []
    fields = ("firstName", "lastName", "email", "organisation", "organisationUnit")
    return [p for p in PEOPLE
            if all(any(w in (p.get(f) or "").lower() for f in fields) for w in words)]


def read_service(parts, query):
    lang, rest = parts[0], parts[1:]
    if rest == ["news", "categories"]:
        return NEWS["categories"]
    if rest == ["news"]:
        try:
            ids = {int(i) for i in split_list(query.get("categories", ""))}
        except ValueError:
            raise HttpError(400, "categories must be comma-joined integers")
        return [news_with_count(n, NEWS_KEYS) for n in NEWS["news"]
                if not ids or n["category"]["id"] in ids]
    if len(rest) == 2 and rest[0] == "news":
        return news_with_count(find(NEWS["news"], "newsId", rest[1]))
    if len(rest) == 3 and rest[0] == "news" and rest[2] == "comments":
        find(NEWS["news"], "newsId", rest[1])
        return comments.get(int(rest[1]), [])
    if rest == ["events"]:
        return events_matching(query, False)
    if rest == ["exhibitions"]:
        return events_matching(query, True)
    if rest == ["events", "search"]:
        return search_events(query.get("query", ""))
    if rest == ["events", "filter"]:
        return EVENTS["filter"]
    if len(rest) == 2 and rest[0] == "events":
        event = find(EVENTS["events"], "eventId", rest[1])
        return {k: v for k, v in event.items() if k != "eventId"}
    if rest == ["mensas"]:
        return MENSAS
    if rest == ["people"]:
        return search_people(query.get("query", ""))
    if len(rest) == 2 and rest[0] == "people":
        return find(PEOPLE, "personId", rest[1])
    if rest == ["report"]:
        return REPORTS.get(lang, REPORTS["en"])
    raise HttpError(404, "no such path")


def post_comment(parts, body):
    # news/{newsId}/comments  or  news/{newsId}/comments/{commentId}/replies
    news_id = find(NEWS["news"], "newsId", parts[1])["newsId"]
    try:
        data = json.loads(body)
        name, mail, text = data["name"], data["mail"], data["comment"]
    except (ValueError, KeyError, TypeError):
        raise HttpError(400, "body must be {\"name\", \"mail\", \"comment\"}")
    if not all(isinstance(v, str) and v for v in (name, mail, text)):
        raise HttpError(400, "name, mail and comment must be non-empty strings")
    entry = {"time": int(time.time() * 1000), "message": text, "name": name}
    with lock:
        thread = comments.setdefault(news_id, [])
        if len(parts) == 3:
            entry.update(id="c%d" % next_comment[0], replies=[])
            next_comment[0] += 1
            thread.append(entry)
        else:
            parent = next((c for c in thread if c["id"] == parts[3]), None)
            if parent is None:
                raise HttpError(404, "unknown comment " + parts[3])
            parent["replies"].append(entry)
    return entry


def png(rgb, size=48):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\x00" + bytes(rgb) * size) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def photo(person_id):
    find(PEOPLE, "personId", person_id)
    crc = zlib.crc32(person_id.encode())
    return png((crc & 0xFF, (crc >> 8) & 0xFF, (crc >> 16) & 0xFF))


class Handler(BaseHTTPRequestHandler):
    def route(self):
        url = urlsplit(self.path)
        parts = [unquote(p) for p in url.path.split("/") if p]
        if parts[:1] == ["ws"]:
            parts = parts[1:]
        query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        return parts, query

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                body += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    return body
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def send(self, status, payload, content_type="application/json; charset=utf-8"):
        if not isinstance(payload, bytes):
            payload = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def answer(self, work):
        try:
            self.send(*work())
        except HttpError as e:
            self.send(e.status, {"error": str(e)})

    def do_GET(self):
        parts, query = self.route()

        def work():
            if parts[:3] == ["api", "person", "image"] and len(parts) == 4:
                return 200, photo(parts[3]), "image/png"
            if parts == ["analytics", "events"]:
                with lock:
                    return 200, list(analytics)
            if len(parts) < 2:
                raise HttpError(404, "no such path")
            with lock:
                return 200, json.loads(json.dumps(read_service(parts, query)))
        self.answer(work)

    def do_POST(self):
        parts, query = self.route()
        body = self.read_body()

        def work():
            if parts[:1] == ["analytics"] and len(parts) > 1:
                text = body.decode("utf-8", "replace")
                try:
                    payload = json.loads(text)
                except ValueError:
                    payload = text
                with lock:
                    analytics.append({"path": "/" + "/".join(parts), "query": query, "body": payload})
                return 204, b""
            if parts[:1] == ["news"] and parts[2:3] == ["comments"] and (
                    len(parts) == 3 or (len(parts) == 5 and parts[4] == "replies")):
                return 201, post_comment(parts, body)
            raise HttpError(404, "no such path")
        self.answer(work)


if __name__ == "__main__":
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("STUB_SERVICE_PORT", "8089"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stand-in service on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()

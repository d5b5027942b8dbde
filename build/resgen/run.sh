#!/usr/bin/env bash
# Regenerates src/main/res from app/resources/*.java and app/ui/binding (needs target/aar unpacked:
# run build/resources.sh once first), then runs aapt and checks that R equals the pinned ids.
# Layout and menu files that someone has written by hand (not starting with the generators'
# comment; mark one with a comment starting "Written by hand") are kept. Edits to a generated
# data-binding layout go into binding_layouts.py's EDITS, so that a new run keeps them.
set -euo pipefail
cd "$(dirname "$0")"
python3 defs.py
python3 values_and_files.py
python3 binding_layouts.py
python3 plain_layouts.py
python3 menus.py > /dev/null
bash ../resources.sh
python3 check_pins.py
